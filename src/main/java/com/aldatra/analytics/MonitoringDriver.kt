package com.aldatra.analytics

/**
 * One analytics backend of the Analytics fan-out; events name the driver types they skip.
 */
interface MonitoringDriver<T : AnalyticsDriverType> {
    fun driverType(): AnalyticsDriverType

    fun reportScreen(screen: String, data: Map<String, String>)

    fun reportEvent(event: String, data: Map<String, String>)

    fun reportAction(action: String, data: Map<String, String>)
}
