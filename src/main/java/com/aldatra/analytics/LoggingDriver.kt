/*
 * Writes screen, event and action reports to Timber at debug level, tagged with the driver type's
 * class name.
 */
package com.aldatra.analytics

import timber.log.Timber

class LoggingDriver : MonitoringDriver<AnalyticsDriverType.LoggingDriver> {
    override fun driverType(): AnalyticsDriverType = AnalyticsDriverType.LoggingDriver

    private fun Map<String, String>.formatData(): String {
        // An empty map adds no suffix, so the message ends with the name and a trailing space.
        if (isEmpty()) return ""
        return " data = $this"
    }

    override fun reportScreen(screen: String, data: Map<String, String>) {
        // The tag is the simple class name of the driver type object, so every message here is
        // tagged LoggingDriver.
        Timber.tag(driverType().javaClass.simpleName).d("screen = $screen ${data.formatData()}")
    }

    override fun reportEvent(event: String, data: Map<String, String>) {
        Timber.tag(driverType().javaClass.simpleName).d("event = $event ${data.formatData()}")
    }

    override fun reportAction(action: String, data: Map<String, String>) {
        Timber.tag(driverType().javaClass.simpleName).d("action = $action ${data.formatData()}")
    }
}
