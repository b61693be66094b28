/*
 * Writes each tracked call as a debug line under the LoggingDriver tag instead of sending it
 * anywhere.
 */
package app.analytics.logging

import timber.log.Timber

import app.analytics.driver.Driver

class LoggingDriver : Driver {
    override fun trackScreen(screen: String, data: Map<String, String>) {
        val log = "screen = $screen ${formatData(data)}"
        Timber.tag("LoggingDriver").d(log)
    }

    override fun trackEvent(event: String, data: Map<String, String>) {
        val log = "event = $event ${formatData(data)}"
        Timber.tag("LoggingDriver").d(log)
    }

    override fun trackAction(action: String, data: Map<String, String>) {
        val log = "action = $action ${formatData(data)}"
        Timber.tag("LoggingDriver").d(log)
    }

    /**
     * Returns empty for no data, else text with a leading space, so {level=3} gives "event = X
     * data = {level=3}".
     */
    fun formatData(data: Map<String, String>): String {
        return if (data.isEmpty()) "" else " data = $data"
    }
}
