/*
 * Each subclass picks an Event constant and sets its screen and button flag while its constructor
 * argument is evaluated. It carries the game name as payload. toAnalyticsEvent then emits an
 * EVENT-type AnalyticsEvent under the name fixed at construction.
 */
package com.aldatra.lanvitec.analytics

import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.Monitoring

sealed class MonitoringEvent(
    val event: Event,
    val properties: Map<String, Any>
) : Monitoring {

    class PromoBannerClick private constructor() : MonitoringEvent(
        event = Event.PROMO_BANNER_CLICK,
        properties = emptyMap(),
    )

    /**
     * These constructors mutate the shared Event constant; each event keeps the name it set.
     */
    class ClickCloseRewarded(gameName: String) : MonitoringEvent(
        event = Event.CLOSE.also { event ->
            event.setScreen(Screen.PROMO_REWARDED)
            event.markAsButton()
        },
        properties = mapOf("game" to gameName)
    )

    class ClickCloseInterstitial(gameName: String) : MonitoringEvent(
        event = Event.CLOSE.also { event ->
            event.setScreen(Screen.PROMO_INTERSTITIAL)
            event.markAsButton()
        },
        properties = mapOf("game" to gameName)
    )

    class ClickDownloadInterstitial(gameName: String) : MonitoringEvent(
        event = Event.DOWNLOAD.also { event ->
            event.setScreen(Screen.PROMO_INTERSTITIAL)
            event.markAsButton()
        },
        properties = mapOf("game" to gameName)
    )

    val tags: Set<String> = emptySet()

    /**
     * Base-class initializers run after the subclass's also block, so the name includes its
     * changes. Building ClickCloseInterstitial after ClickCloseRewarded switches CLOSE to
     * btn_promo_interstitial_close, while the earlier instance keeps btn_promo_rewarded_close.
     */
    private val eventName = event.toString()

    override fun toAnalyticsEvent(): AnalyticsEvent = AnalyticsEvent(
        type = AnalyticsEvent.Type.EVENT,
        id = eventName,
        payload = properties,
        forbiddenDriverTypes = emptySet(),
    )

    companion object
}
