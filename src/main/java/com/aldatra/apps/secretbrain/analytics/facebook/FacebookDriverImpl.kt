/*
 * Forwards analytics calls to the Facebook AppEventsLogger under the Facebook driver type. Screens
 * and actions are logged exactly like events, by name alone, with no marker of their kind.
 */
package com.aldatra.apps.secretbrain.analytics.facebook

import android.os.Bundle
import com.aldatra.analytics.AnalyticsDriverType
import com.aldatra.analytics.MonitoringDriver
import com.facebook.appevents.AppEventsLogger

class FacebookDriverImpl(private val appEventsLogger: AppEventsLogger) :
    MonitoringDriver<AnalyticsDriverType.FacebookDriver> {

    override fun driverType(): AnalyticsDriverType {
        return AnalyticsDriverType.FacebookDriver
    }

    override fun reportScreen(screen: String, data: Map<String, String>) {
        reportEvent(screen, data)
    }

    override fun reportEvent(event: String, data: Map<String, String>) {
        // Without data the name-only overload is used; otherwise every entry is copied as a string
        // into a new Bundle and passed as the event's parameters.
        if (data.isEmpty()) {
            appEventsLogger.logEvent(event)
        } else {
            appEventsLogger.logEvent(
                event,
                data.entries.let { entries ->
                    val bundle = Bundle()
                    entries.forEach { entry ->
                        bundle.putString(entry.key, entry.value)
                    }
                    bundle
                }
            )
        }
    }

    override fun reportAction(action: String, data: Map<String, String>) {
        reportEvent(action, data)
    }
}
