/*
 * Holds the one process-wide Analytics instance; reading it before assignment throws.
 */
package com.aldatra.apps.secretbrain.analytics

import com.aldatra.analytics.Analytics

object AnalyticsManager {
    lateinit var analytics: Analytics
}
