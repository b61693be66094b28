/*
 * Immutable pair of an interval Long and a prefix string.
 */
package com.aldatra.analytics.session.model

data class AnalyticsInterval(
    val interval: Long,
    val analyticsPrefix: String
)
