/*
 * Converts an app-side analytics object into the event that trackers send.
 */
package app.analytics.event

import com.aldatra.apps.secretbrain.analytics.base.AnalyticsEvent

interface Trackable {

    fun toAnalyticsEvent(): AnalyticsEvent
}
