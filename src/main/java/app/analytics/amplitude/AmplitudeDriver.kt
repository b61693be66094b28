/*
 * Sends screens, events and actions to an Amplitude client as plain logged events, with the string
 * map turned into JSON properties.
 */
package app.analytics.amplitude

import app.analytics.driver.Driver
import com.amplitude.api.AmplitudeClient
import org.json.JSONObject

class AmplitudeDriver(val amplitude: AmplitudeClient) : Driver {

    override fun trackScreen(screen: String, data: Map<String, String>) {
        trackEvent(screen, data)
    }

    override fun trackEvent(event: String, data: Map<String, String>) {
        // An empty map is logged with no properties object at all.
        if (data.isEmpty()) {
            amplitude.logEvent(event, null)
        } else {
            amplitude.logEvent(event, JSONObject(data))
        }
    }

    override fun trackAction(action: String, data: Map<String, String>) {
        trackEvent(action, data)
    }
}
