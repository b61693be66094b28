package com.aldatra.analytics

/**
 * A typed analytics entry that turns itself into the event the drivers report.
 */
interface Monitoring {
    fun toAnalyticsEvent(): AnalyticsEvent
}
