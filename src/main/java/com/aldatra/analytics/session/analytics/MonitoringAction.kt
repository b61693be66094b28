package com.aldatra.analytics.session.analytics

import com.aldatra.analytics.AnalyticsDriverType
import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.Monitoring

abstract class MonitoringAction(protected val action: Action): Monitoring {
    open val attributes: Map<String, Any> = mapOf()
    open val tags: Set<AnalyticsDriverType> = setOf()

    /**
     * The name with the postfix it has now: the enum constant is shared, so a later action must
     * not rename this one.
     */
    private val actionName = action.toString()

    override fun toAnalyticsEvent(): AnalyticsEvent {
        // Attributes and tags stay empty unless a subclass overrides them.
        return AnalyticsEvent(AnalyticsEvent.Type.ACTION, actionName, attributes, tags)
    }

    // The shared action constant gets the postfix applied before it is passed on
    class UserSpentTimeAction(actualPostfix: String): MonitoringAction(Action.USER_SPENT_TIME_ACTION.also { it.addPostfix(actualPostfix) })
}
