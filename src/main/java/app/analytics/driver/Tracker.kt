/*
 * Accepts a fully built analytics event for sending.
 */
package app.analytics.driver

import com.aldatra.apps.secretbrain.analytics.base.AnalyticsEvent

interface Tracker {

    fun track(event: AnalyticsEvent)
}
