/*
 * Builds ACTION-type analytics events from game moments, each subclass picking an Action constant
 * and its string params. Some subclasses write fields on the shared Action constant while passing
 * it up. The base class then reads the constant's name once during construction, so each event
 * keeps the name in force at that moment.
 */
package app.analytics.event

import com.aldatra.apps.secretbrain.analytics.base.AnalyticsEvent
import com.aldatra.apps.secretbrain.analytics.monitoring.Action
import com.aldatra.apps.secretbrain.analytics.monitoring.Screen
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel

sealed class ActionEvent(
    val action: Action,
    val params: Map<String, String> = emptyMap()
) : Trackable {

    class GiftOpened(openedGiftsCount: Int) : ActionEvent(
        action = Action.GIFT_OPENED,
        params = mapOf("openedGiftsCount" to openedGiftsCount.toString())
    )

    /**
     * Levels are reported 1-based: levelIndex 0 goes out as level "1".
     */
    class LevelPassed(level: GameLevel) : ActionEvent(
        action = Action.LEVEL_PASSED,
        params = mapOf(
            "level" to (level.levelIndex + 1).toString(),
            "levelTrackingName" to level.trackingLevelName
        )
    )

    // The shared enum entry gets the level number appended as its suffix
    class LevelPassedByFive(
        level: GameLevel,
        val isFifthLevel: Boolean = (level.levelIndex + 1) % 5 == 0
    ) : ActionEvent(
        action = Action.LEVEL_PASSED_BY_FIVE.also { it.suffix = "_" + (level.levelIndex + 1) }
    )

    class MusicSwitcher(isMusicAvailable: Boolean) : ActionEvent(
        action = Action.MUSIC_SWITCHER,
        params = mapOf("isMusicAvailable" to isMusicAvailable.toString())
    )

    class AdRewardedWinLevel(level: GameLevel) : ActionEvent(
        action = Action.AD_REWARDED.also { it.screen = Screen.WIN_LEVEL },
        params = mapOf(
            "level" to (level.levelIndex + 1).toString(),
            "levelTrackingName" to level.trackingLevelName
        )
    )

    /**
     * Clears the screen set by AdRewardedWinLevel, since both write the same constant and the
     * earlier value would otherwise carry over into this event.
     */
    class AdRewarded(level: GameLevel) : ActionEvent(
        action = Action.AD_REWARDED.also { it.screen = null },
        params = mapOf(
            "level" to (level.levelIndex + 1).toString(),
            "levelTrackingName" to level.trackingLevelName
        )
    )

    /**
     * The action's name as this event set it: the enum constant is shared between events.
     */
    private val actionName = action.toString()

    /**
     * Params go out unchanged as the payload.
     */
    override fun toAnalyticsEvent(): AnalyticsEvent {
        // The id is the name captured at construction, not the Action's current value.
        return AnalyticsEvent(
            type = AnalyticsEvent.Type.ACTION,
            id = actionName,
            payload = params,
        )
    }
}
