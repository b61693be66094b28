/*
 * Holds one analytics record: its kind, an identifier and a string key-value payload.
 */
package com.aldatra.apps.secretbrain.analytics.base

class AnalyticsEvent(val type: Type, val id: String, val payload: Map<String, String>) {

    enum class Type { SCREEN, EVENT, ACTION }
}
