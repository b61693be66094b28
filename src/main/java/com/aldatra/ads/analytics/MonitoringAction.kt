/*
 * Converts an Action into an ACTION-type analytics event whose name is the action's string form,
 * with empty extras and tags. Each nested subclass is bound to one Action and exposes a shared
 * instance.
 */
package com.aldatra.ads.analytics

import com.aldatra.analytics.AnalyticsDriverType
import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.Monitoring

abstract class MonitoringAction(private val action: Action) : Monitoring {
    private val extras: Map<String, Any> = emptyMap()
    private val tags: Set<AnalyticsDriverType> = emptySet()

    override fun toAnalyticsEvent(): AnalyticsEvent {
        return AnalyticsEvent(AnalyticsEvent.Type.ACTION, action.toString(), extras, tags)
    }

    class InterstitialShow : MonitoringAction(Action.INTERSTITIAL_SHOW) {
        companion object {
            /**
             * A single reusable object; the event carries no per-call data, so one instance serves
             * all reports.
             */
            val instance: InterstitialShow = InterstitialShow()
        }
    }

    class RewardedShow : MonitoringAction(Action.REWARDED_SHOW) {
        companion object {
            val instance: RewardedShow = RewardedShow()
        }
    }
}
