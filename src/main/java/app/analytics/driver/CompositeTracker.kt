/*
 * Fans one analytics event out to every driver it was built with, choosing the driver method from
 * the event's type. Drivers are called in constructor order; with no drivers, nothing is sent.
 */
package app.analytics.driver

import com.aldatra.apps.secretbrain.analytics.base.AnalyticsEvent

class CompositeTracker(vararg val drivers: Driver) : Tracker {

    override fun track(event: AnalyticsEvent) {
        // SCREEN, EVENT and ACTION each route to the matching per-driver call, with id and payload
        // passed on unchanged.
        when (event.type) {
            AnalyticsEvent.Type.SCREEN -> trackScreen(event.id, event.payload)
            AnalyticsEvent.Type.EVENT -> trackEvent(event.id, event.payload)
            AnalyticsEvent.Type.ACTION -> trackAction(event.id, event.payload)
        }
    }

    fun trackScreen(screen: String, data: Map<String, String>) {
        drivers.forEach { driver ->
            driver.trackScreen(screen, data)
        }
    }

    fun trackEvent(event: String, data: Map<String, String>) {
        drivers.forEach { driver ->
            driver.trackEvent(event, data)
        }
    }

    fun trackAction(action: String, data: Map<String, String>) {
        drivers.forEach { driver ->
            driver.trackAction(action, data)
        }
    }
}
