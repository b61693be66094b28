/*
 * Sends every screen, event and action to the Facebook app events logger as a plain named event.
 */
package app.analytics.facebook

import android.os.Bundle
import app.analytics.driver.Driver
import com.facebook.appevents.AppEventsLogger

class FacebookDriver(val logger: AppEventsLogger) : Driver {

    override fun trackScreen(screen: String, data: Map<String, String>) {
        trackEvent(screen, data)
    }

    override fun trackEvent(event: String, data: Map<String, String>) {
        // Empty data logs with no parameters; otherwise each entry becomes a string Bundle
        // parameter.
        if (data.isEmpty()) {
            logger.logEvent(event, null)
        } else {
            val bundle = Bundle().apply {
                data.forEach { putString(it.key, it.value) }
            }
            logger.logEvent(event, bundle)
        }
    }

    override fun trackAction(action: String, data: Map<String, String>) {
        trackEvent(action, data)
    }
}
