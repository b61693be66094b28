/*
 * Describes tracked screens as a sealed hierarchy that mirrors MonitoringEvent but emits an
 * AnalyticsEvent of type SCREEN, with the screen's string form as its id. Most screens are
 * argument-free singletons reached through their companion instance. A few take values that become
 * the payload: either a single numeric entry or the game-and-level map from
 * MonitoringPayload.buildPayload. The screen argument is read only once, at construction.
 */
package com.aldatra.apps.secretbrain.analytics.monitoring

import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.Monitoring
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel

sealed class MonitoringScreen(
    screen: Screen,
    private val params: Map<String, String> = emptyMap(),
    private val tags: Set<String> = emptySet()
) : Monitoring {

    /**
     * Captured once per instance, so toAnalyticsEvent reuses this string rather than calling
     * screen.toString() each time. The Screen object itself is not kept as a field.
     */
    private val screenName: String = screen.toString()

    /**
     * payload is params as given. It is empty for singleton screens, a one-entry map for the count
     * and biggestTile screens, and the three-key game/level map for the gameplay screens.
     */
    override fun toAnalyticsEvent(): AnalyticsEvent = AnalyticsEvent(
        type = AnalyticsEvent.Type.SCREEN,
        id = screenName,
        payload = params,
        forbiddenDriverTypes = emptySet()
    )

    /**
     * As in MonitoringEvent, the private constructor leaves instance as the only ShopScreen. Each
     * no-argument screen below repeats this pattern.
     */
    class ShopScreen private constructor() : MonitoringScreen(Screen.SHOP) {
        companion object {
            val instance = ShopScreen()
        }
    }

    class SettingsScreen private constructor() : MonitoringScreen(Screen.SETTINGS) {
        companion object {
            val instance = SettingsScreen()
        }
    }

    class DailyRewardScreen private constructor() : MonitoringScreen(Screen.DAILY_REWARD) {
        companion object {
            val instance = DailyRewardScreen()
        }
    }

    class ProgressRewardScreen private constructor() : MonitoringScreen(Screen.PROGRESS_REWARD) {
        companion object {
            val instance = ProgressRewardScreen()
        }
    }

    class LevelsScreen private constructor() : MonitoringScreen(Screen.LEVELS) {
        companion object {
            val instance = LevelsScreen()
        }
    }

    /**
     * Wraps Screen.EMPTY exactly like any other screen, and nothing in this class treats it
     * differently when building the event.
     */
    class NotAScreen private constructor() : MonitoringScreen(Screen.EMPTY) {
        companion object {
            val instance = NotAScreen()
        }
    }

    class HomeScreen private constructor() : MonitoringScreen(Screen.HOME) {
        companion object {
            val instance = HomeScreen()
        }
    }

    class NoInternetScreen private constructor() : MonitoringScreen(Screen.NO_INTERNET) {
        companion object {
            val instance = NoInternetScreen()
        }
    }

    class AllLevelsCompletedScreen private constructor() :
        MonitoringScreen(Screen.ALL_LEVELS_COMPLETED) {
        companion object {
            val instance = AllLevelsCompletedScreen()
        }
    }

    class NeedHintScreen private constructor() : MonitoringScreen(Screen.NEED_HINT) {
        companion object {
            val instance = NeedHintScreen()
        }
    }

    /**
     * count is sent as its decimal string; for example, 3 gives the payload count = "3". A new
     * instance is built for each value, so this class has no shared instance.
     */
    class SubscriptionSpecialOfferScreen(
        count: Int
    ) : MonitoringScreen(
        screen = Screen.SUBSCRIPTION_SPECIAL_OFFER,
        params = mapOf("count" to count.toString())
    )

    class MergeDragonsFinalTrySpecialLevelScreen private constructor() :
        MonitoringScreen(Screen.MERGE_DRAGONS_FINAL_TRY_SPECIAL_LEVEL) {
        companion object {
            val instance = MergeDragonsFinalTrySpecialLevelScreen()
        }
    }

    class MergeDragonsTrySpecialLevelScreen private constructor() :
        MonitoringScreen(Screen.MERGE_DRAGONS_TRY_SPECIAL_LEVEL) {
        companion object {
            val instance = MergeDragonsTrySpecialLevelScreen()
        }
    }

    class MergeDragonsGameplayScreen private constructor() :
        MonitoringScreen(Screen.MERGE_DRAGONS_GAMEPLAY) {
        companion object {
            val instance = MergeDragonsGameplayScreen()
        }
    }

    /**
     * biggestTile is sent as its decimal string; for example, 2048 gives biggestTile = "2048". A
     * new instance is needed per game over.
     */
    class MergeDragonsGameOverScreen(
        biggestTile: Int
    ) : MonitoringScreen(
        screen = Screen.MERGE_DRAGONS_GAMEOVER,
        params = mapOf("biggestTile" to biggestTile.toString())
    )

    class MergeDragonAchievedClaimRewardScreen private constructor() :
        MonitoringScreen(Screen.MERGE_DRAGONS_ACHIEVED_TILE) {
        companion object {
            val instance = MergeDragonAchievedClaimRewardScreen()
        }
    }

    /**
     * level is non-null here, so buildPayload always returns three keys. A levelIndex of 0 appears
     * as level "1".
     */
    class GamePlayScreen(
        jsGame: JsGame,
        level: GameLevel
    ) : MonitoringScreen(
        screen = Screen.GAME_PLAY,
        params = MonitoringPayload.buildPayload(jsGame, level)
    )

    /**
     * Carries the same payload as GamePlayScreen, and only the Screen value differs.
     * HintLevelScreen below does likewise.
     */
    class WinLevelScreen(
        jsGame: JsGame,
        level: GameLevel
    ) : MonitoringScreen(
        screen = Screen.WIN_LEVEL,
        params = MonitoringPayload.buildPayload(jsGame, level)
    )

    class HintLevelScreen(
        jsGame: JsGame,
        level: GameLevel
    ) : MonitoringScreen(
        screen = Screen.HINT_LEVEL,
        params = MonitoringPayload.buildPayload(jsGame, level)
    )

    /**
     * SplashScreen and SubscriptionScreen are plain singletons with empty payloads, like the other
     * argument-free screens.
     */
    class SplashScreen private constructor() : MonitoringScreen(Screen.SPLASH) {
        companion object {
            val instance = SplashScreen()
        }
    }

    class SubscriptionScreen private constructor() : MonitoringScreen(Screen.SUBSCRIPTION) {
        companion object {
            val instance = SubscriptionScreen()
        }
    }
}
