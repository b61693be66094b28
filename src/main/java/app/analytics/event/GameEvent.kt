/*
 * Builds EVENT-type analytics events for hint and promo-game clicks, with the Event constant's
 * string as id and a fixed string map as payload.
 */
package app.analytics.event

import com.aldatra.apps.secretbrain.analytics.base.AnalyticsEvent
import com.aldatra.apps.secretbrain.analytics.monitoring.Event
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.apps.secretbrain.ui.levelscompleted.models.LanviTecGameType

sealed class GameEvent(val event: Event, val params: Map<String, String>) : Trackable {

    /**
     * The level is sent 1-based alongside its tracking name, e.g. levelIndex 4 gives level "5".
     */
    class ClickHint(level: GameLevel) : GameEvent(
        event = Event.CLICK_HINT,
        params = mapOf(
            "level" to (level.levelIndex + 1).toString(),
            "levelTrackingName" to level.trackingLevelName
        )
    )

    class ClickPlusHint(level: GameLevel) : GameEvent(
        event = Event.CLICK_PLUS_HINT,
        params = mapOf(
            "level" to (level.levelIndex + 1).toString(),
            "levelTrackingName" to level.trackingLevelName
        )
    )

    /**
     * The promo game type is sent by its enum constant name.
     */
    class ClickPromoGame(gameType: LanviTecGameType) : GameEvent(
        event = Event.CLICK_PROMO_GAME,
        params = mapOf("promo_game_type" to gameType.name)
    )

    override fun toAnalyticsEvent(): AnalyticsEvent {
        return AnalyticsEvent(
            type = AnalyticsEvent.Type.EVENT,
            id = event.toString(),
            payload = params
        )
    }
}
