/*
 * Holds one shared Analytics reference, null until a caller assigns it.
 */
package com.aldatra.lanvitec.analytics

import com.aldatra.analytics.Analytics

object LanviTecAnalyticsManager {

    var analytics: Analytics? = null

}
