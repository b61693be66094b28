/*
 * Adapts an Amplitude client to MonitoringDriver under the Amplitude driver type. Screens and
 * actions are not told apart: both go through reportEvent, so all three kinds reach Amplitude as
 * plain tracked events named by their string.
 */
package com.aldatra.apps.secretbrain.analytics.amplitude

import com.amplitude.android.Amplitude
import com.aldatra.analytics.AnalyticsDriverType
import com.aldatra.analytics.MonitoringDriver

class AmplitudeDriverImpl(
    private val amplitude: Amplitude
) : MonitoringDriver<AnalyticsDriverType.AmplitudeDriver> {

    override fun driverType(): AnalyticsDriverType {
        return AnalyticsDriverType.AmplitudeDriver
    }

    override fun reportScreen(screen: String, data: Map<String, String>) {
        reportEvent(screen, data)
    }

    override fun reportEvent(event: String, data: Map<String, String>) {
        // An empty map uses the name-only track call instead of sending empty properties.
        if (data.isEmpty()) {
            amplitude.track(event)
        } else {
            amplitude.track(event, data)
        }
    }

    override fun reportAction(action: String, data: Map<String, String>) {
        reportEvent(action, data)
    }
}
