/*
 * Fans each AnalyticsEvent out to every driver whose type is not in the event's forbidden set.
 * logEvent flattens the payload to strings, then picks sendScreen, sendAction or sendEvent by the
 * event's type. Each of these filters the driver list again on every call and forwards to the
 * drivers in list order.
 */
package com.aldatra.apps.secretbrain.analytics.base

import com.aldatra.analytics.Analytics
import com.aldatra.analytics.AnalyticsDriverType
import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.MonitoringDriver

class AnalyticsImpl(private val drivers: List<MonitoringDriver<*>>) : Analytics {

    override fun logEvent(event: AnalyticsEvent) {
        val type = event.type
        val forbiddenDriverIds = event.forbiddenDriverTypes
        // Values are turned into strings with toString(), because drivers accept only Map<String,
        // String>.
        val data = event.payload.mapValues { it.value.toString() }
        val eventId = event.id

        when (type) {
            AnalyticsEvent.Type.SCREEN -> sendScreen(eventId, data, forbiddenDriverIds)
            AnalyticsEvent.Type.ACTION -> sendAction(eventId, data, forbiddenDriverIds)
            AnalyticsEvent.Type.EVENT -> sendEvent(eventId, data, forbiddenDriverIds)
        }
    }

    fun sendScreen(
        screen: String,
        data: Map<String, String>,
        forbiddenDriverIdList: Set<AnalyticsDriverType>
    ) {
        // With an empty forbidden set every driver receives the call; a listed driver type is
        // skipped for this call only, and the next event starts unfiltered.
        drivers.filterNot { it.driverType() in forbiddenDriverIdList }.forEach { driver ->
            driver.reportScreen(screen, data)
        }
    }

    fun sendEvent(
        event: String,
        data: Map<String, String>,
        forbiddenDriverIdList: Set<AnalyticsDriverType>
    ) {
        drivers.filterNot { it.driverType() in forbiddenDriverIdList }.forEach { driver ->
            driver.reportEvent(event, data)
        }
    }

    fun sendAction(
        action: String,
        data: Map<String, String>,
        forbiddenDriverIdList: Set<AnalyticsDriverType>
    ) {
        drivers.filterNot { it.driverType() in forbiddenDriverIdList }.forEach { driver ->
            driver.reportAction(action, data)
        }
    }
}
