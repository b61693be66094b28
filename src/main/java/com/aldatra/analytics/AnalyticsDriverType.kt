/*
 * Closed set of singleton driver keys that events can name to exclude backends.
 */
package com.aldatra.analytics

sealed class AnalyticsDriverType {
    object FirebaseDriver : AnalyticsDriverType()
    object FacebookDriver : AnalyticsDriverType()

    object AmplitudeDriver : AnalyticsDriverType()
    object LoggingDriver : AnalyticsDriverType()
}
