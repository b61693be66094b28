/*
 * Forwards analytics calls to FirebaseAnalytics under the Firebase driver type, turning the string
 * map into a Bundle of string parameters. Actions pass through unchanged, and screens gain one
 * extra parameter.
 */
package com.aldatra.apps.secretbrain.analytics.firebase

import android.os.Bundle
import com.aldatra.analytics.AnalyticsDriverType
import com.aldatra.analytics.MonitoringDriver
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseDriverImpl(private val firebaseAnalytics: FirebaseAnalytics) :
    MonitoringDriver<AnalyticsDriverType.FirebaseDriver> {

    override fun driverType(): AnalyticsDriverType {
        return AnalyticsDriverType.FirebaseDriver
    }

    override fun reportScreen(screen: String, data: Map<String, String>) {
        // Screens add their own name under ITEM_NAME, so their data is never empty. A caller key
        // with that name is overwritten, because the right-hand map wins in plus.
        reportEvent(screen, (data + mapOf(FirebaseAnalytics.Param.ITEM_NAME to screen)))
    }

    override fun reportEvent(event: String, data: Map<String, String>) {
        if (data.isEmpty()) {
            // A null bundle logs the event with no parameters.
            firebaseAnalytics.logEvent(event, null)
        } else {
            firebaseAnalytics.logEvent(event, data.entries.let { entries ->
                val bundle = Bundle()
                entries.forEach { entry ->
                    bundle.putString(entry.key, entry.value)
                }
                bundle
            })
        }
    }

    override fun reportAction(action: String, data: Map<String, String>) {
        reportEvent(action, data)
    }
}
