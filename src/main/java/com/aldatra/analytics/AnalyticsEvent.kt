/*
 * Immutable event record: its kind, name, payload, and the driver types that must skip it.
 */
package com.aldatra.analytics

class AnalyticsEvent(
    val type: Type, val id: String,
    val payload: Map<String, Any?>,
    val forbiddenDriverTypes: Set<AnalyticsDriverType>
) {

    enum class Type {
        SCREEN, EVENT, ACTION
    }
}
