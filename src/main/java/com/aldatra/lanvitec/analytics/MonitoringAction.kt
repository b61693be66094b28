/*
 * Three singleton actions, each converted to an ACTION-type AnalyticsEvent whose id is its
 * Action's string, with an empty payload and no forbidden driver types. PromoInterstitialShow, for
 * example, gives action_promo_inter_show.
 */
package com.aldatra.lanvitec.analytics

import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.Monitoring

sealed class MonitoringAction(
    val action: Action
) : Monitoring {

    object PromoBannerShow : MonitoringAction(Action.PROMO_BANNER_SHOW)
    object PromoRewardedShow : MonitoringAction(Action.PROMO_REWARDED_SHOW)
    object PromoInterstitialShow: MonitoringAction(Action.PROMO_INTERSTITIAL_SHOW)

    val properties: Map<String, Any> = emptyMap()
    val tags: Set<String> = emptySet()

    override fun toAnalyticsEvent(): AnalyticsEvent = AnalyticsEvent(
        type = AnalyticsEvent.Type.ACTION,
        id = action.toString(),
        payload = properties,
        forbiddenDriverTypes = emptySet(),
    )
}
