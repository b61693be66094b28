/*
 * Builds SCREEN-type analytics events, one per app screen, naming each by its Screen constant.
 * Screens without a level are singleton objects with an empty payload. Level screens are classes
 * carrying the 1-based level number and its tracking name.
 */
package app.analytics.event

import com.aldatra.apps.secretbrain.analytics.base.AnalyticsEvent
import com.aldatra.apps.secretbrain.analytics.monitoring.Screen
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel

/**
 * screenName defaults to the Screen's string, taken when the event is constructed; a caller may
 * pass a different name instead.
 */
sealed class ScreenEvent(
    screen: Screen,
    val screenName: String = screen.toString(),
    val params: Map<String, String> = emptyMap()
) : Trackable {

    object EmptyScreen : ScreenEvent(Screen.EMPTY)

    object HomeScreen : ScreenEvent(Screen.HOME)

    object SettingsScreen : ScreenEvent(Screen.SETTINGS)

    object LevelsScreen : ScreenEvent(Screen.LEVELS)

    object AllLevelsCompletedScreen : ScreenEvent(Screen.ALL_LEVELS_COMPLETED)

    object LevelsCompletedScreen : ScreenEvent(Screen.ALL_LEVELS_COMPLETED)

    /**
     * A new instance per level, since the payload differs; e.g. levelIndex 2 is sent as level "3".
     */
    class GamePlayScreen(level: GameLevel) : ScreenEvent(
        screen = Screen.GAME_PLAY,
        params = mapOf(
            "level" to (level.levelIndex + 1).toString(),
            "levelTrackingName" to level.trackingLevelName
        )
    )

    class WinLevelScreen(level: GameLevel) : ScreenEvent(
        screen = Screen.WIN_LEVEL,
        params = mapOf(
            "level" to (level.levelIndex + 1).toString(),
            "levelTrackingName" to level.trackingLevelName
        )
    )

    class HintLevelScreen(level: GameLevel) : ScreenEvent(
        screen = Screen.HINT_LEVEL,
        params = mapOf(
            "level" to (level.levelIndex + 1).toString(),
            "levelTrackingName" to level.trackingLevelName
        )
    )

    override fun toAnalyticsEvent(): AnalyticsEvent {
        return AnalyticsEvent(
            type = AnalyticsEvent.Type.SCREEN,
            id = screenName,
            payload = params
        )
    }
}
