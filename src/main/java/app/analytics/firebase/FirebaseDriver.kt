/*
 * Logs screens, events and actions to Firebase Analytics as named events with string Bundle
 * parameters.
 */
package app.analytics.firebase

import android.os.Bundle
import app.analytics.driver.Driver
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseDriver(val firebase: FirebaseAnalytics) : Driver {

    override fun trackScreen(screen: String, data: Map<String, String>) {
        // Screens also carry their name under ITEM_NAME. It is added after the data is copied, so
        // it replaces any caller value for that key and makes the map non-empty.
        val bundleMap = mapOf(FirebaseAnalytics.Param.ITEM_NAME to screen)
        val params = data.toMutableMap()
        params.putAll(bundleMap)
        trackEvent(screen, params)
    }

    override fun trackEvent(event: String, data: Map<String, String>) {
        if (data.isEmpty()) {
            firebase.logEvent(event, null)
        } else {
            firebase.logEvent(event, Bundle().apply { data.forEach { putString(it.key, it.value) } })
        }
    }

    override fun trackAction(action: String, data: Map<String, String>) {
        trackEvent(action, data)
    }
}
