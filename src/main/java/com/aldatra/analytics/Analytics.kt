package com.aldatra.analytics

/**
 * Sink for analytics events; each call logs a single event.
 */
interface Analytics {
    fun logEvent(event: AnalyticsEvent)
}
