package com.aldatra.analytics

/**
 * Sink for analytics events; each call logs a single event.
 */
interface Analytics {
    fun logEvent(event: AnalyticsEvent)

    /** Logs an event that has a name and nothing more. */
    fun logEvent(id: String) = logEvent(AnalyticsEvent(AnalyticsEvent.Type.EVENT, id, emptyMap(), emptySet()))
}
