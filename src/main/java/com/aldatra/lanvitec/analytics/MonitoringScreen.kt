/*
 * Two singleton screens, each emitted as a SCREEN-type AnalyticsEvent with an empty payload. Each
 * is named by Screen.toString, for example src_promo_rewarded, unlike Event, which embeds the bare
 * screen id.
 */
package com.aldatra.lanvitec.analytics

import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.Monitoring

sealed class MonitoringScreen(
    screen: Screen
) : Monitoring {
    object PromoRewardedScreen : MonitoringScreen(Screen.PROMO_REWARDED)
    object PromoInterstitialScreen : MonitoringScreen(Screen.PROMO_INTERSTITIAL)

    val screenName = screen.toString()
    val tags: Set<String> = emptySet()
    val properties: Map<String, Any> = emptyMap()

    override fun toAnalyticsEvent(): AnalyticsEvent = AnalyticsEvent(
        type = AnalyticsEvent.Type.SCREEN,
        id = screenName,
        payload = properties,
        forbiddenDriverTypes = emptySet(),
    )
}
