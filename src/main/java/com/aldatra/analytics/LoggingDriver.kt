package com.aldatra.analytics

import timber.log.Timber

class LoggingDriver : MonitoringDriver<AnalyticsDriverType.LoggingDriver> {
    override val driverType: AnalyticsDriverType
        get() = AnalyticsDriverType.LoggingDriver

    /**
     * Empty data adds nothing, so the message ends after the name and a space.
     */
    private fun Map<String, String?>.formatData(): String {
        if (isEmpty()) return ""
        return " data = $this"
    }

    override fun logScreen(screen: String, data: Map<String, String?>) {
        // The tag is the simple class name of the driver object, "LoggingDriver".
        Timber.tag(driverType.javaClass.simpleName).d("screen = $screen ${data.formatData()}")
    }

    override fun logEvent(event: String, data: Map<String, String?>) {
        Timber.tag(driverType.javaClass.simpleName).d("event = $event ${data.formatData()}")
    }

    override fun logAction(action: String, data: Map<String, String?>) {
        Timber.tag(driverType.javaClass.simpleName).d("action = $action ${data.formatData()}")
    }
}
