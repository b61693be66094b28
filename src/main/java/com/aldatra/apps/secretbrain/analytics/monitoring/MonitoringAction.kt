/*
 * Defines the fixed set of user actions the app reports, each turned into an ACTION-type
 * AnalyticsEvent by toAnalyticsEvent. A subclass picks an Action constant and may set that
 * constant's screen or suffix before passing it up. It may also add string data or driver types to
 * skip. Objects are built once, on first access; each class construction builds a new instance and
 * reads the name again.
 */
package com.aldatra.apps.secretbrain.analytics.monitoring

import com.aldatra.analytics.AnalyticsDriverType
import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.Monitoring
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel

sealed class MonitoringAction(
    val action: Action,
    val data: Map<String, String> = emptyMap(),
    val forbiddenDriverIds: Set<AnalyticsDriverType> = emptySet()
) : Monitoring {

    /**
     * The action's name with the screen and suffix it has now: the enum constant is shared, so a
     * later event must not rename this one.
     */
    private val actionName = action.toString()

    /**
     * Data and forbidden drivers default to empty, so most subclasses send a bare name to all
     * drivers.
     */
    override fun toAnalyticsEvent(): AnalyticsEvent {
        return AnalyticsEvent(
            AnalyticsEvent.Type.ACTION,
            actionName,
            data,
            forbiddenDriverIds
        )
    }

    /**
     * Setting screen changes the shared constant, and the value stays for any later instance that
     * uses the same constant without setting it.
     */
    object SplashStart : MonitoringAction(Action.START.also { it.screen = Screen.SPLASH })
    object SplashEnd : MonitoringAction(Action.END.also { it.screen = Screen.SPLASH })
    object SubscriptionSuccess :
        MonitoringAction(Action.SUBS_SUCCESS.also { it.screen = Screen.SUBSCRIPTION })

    object GiftNotificationOpened : MonitoringAction(Action.NOTIFICATION_GIFT_OPENED)
    object ReactivationActionFired : MonitoringAction(Action.REACTIVATION)
    object LanguageChanged : MonitoringAction(Action.LANGUAGE_CHANGED)
    object NoInternetSettings : MonitoringAction(Action.NO_INTERNET_SETTINGS)
    object RewardedVideoProblem : MonitoringAction(Action.REWARDED_VIDEO_PROBLEM)
    object GoogleUpdateCancelled : MonitoringAction(Action.GOOGLE_UPDATE_CANCELLED)
    object GoogleUpdateInstallStarted : MonitoringAction(Action.GOOGLE_UPDATE_INSTALL_STARTED)
    object GoogleUpdateShowDialog : MonitoringAction(Action.GOOGLE_UPDATE_SHOW_DIALOG)
    object InstagramAppOpened : MonitoringAction(Action.INSTAGRAM_OPENED)
    object FacebookAppOpened : MonitoringAction(Action.FACEBOOK_OPENED)
    /**
     * connection_state carries the isGetAdvertisingIdReal flag as "true" or "false".
     */
    class SplashTimeoutAction(
        locale: String,
        isGetAdvertisingIdReal: Boolean,
        isFirstSession: Boolean,
    ) : MonitoringAction(
        Action.SPLASH_TIMEOUT,
        data = mapOf(
            "connection_state" to isGetAdvertisingIdReal.toString(),
            "is_first_open" to isFirstSession.toString(),
            "locale" to locale,
        )
    )

    object FirstSession : MonitoringAction(Action.SESSION_FIRST)

    class DailyRewardGiftOpened(openedGiftsCount: Int) :
        MonitoringAction(
            Action.GIFT_OPENED,
            data = mapOf("openedGiftsCount" to openedGiftsCount.toString())
        )

    object BoosterAdRewarded : MonitoringAction(Action.BOOSTER_AD_REWARDED)
    object TutorialZoomStart : MonitoringAction(Action.TUTORIAL_ZOOM_START)
    object TutorialZoomEnd : MonitoringAction(Action.TUTORIAL_ZOOM_END)
    object TutorialDifferenceStart : MonitoringAction(Action.TUTORIAL_DIFFERENCE_START)
    object TutorialDifferenceEnd : MonitoringAction(Action.TUTORIAL_DIFFERENCE_END)
    object TutorialDifferenceSelected : MonitoringAction(Action.TUTORIAL_DIFFERENCE_SELECTED)
    /**
     * SUBS_SUCCESS is shared with SubscriptionSuccess. Since that object takes its name when first
     * accessed, building an offer afterwards does not change the name it reports.
     */
    class OfferSubscriptionSuccess(count: Int) :
        MonitoringAction(
            Action.SUBS_SUCCESS.also { it.screen = Screen.SUBSCRIPTION_SPECIAL_OFFER },
            data = mapOf(
                "count" to count.toString()
            )
        )

    class MusicSwitchedOpened(isMusicAvailable: Boolean) :
        MonitoringAction(
            Action.MUSIC_SWITCHER,
            data = mapOf(
                "isMusicAvailable" to isMusicAvailable.toString()
            )
        )

    class VibrationSwitched(isVibrationAvailable: Boolean) :
        MonitoringAction(
            Action.VIBRATION_SWITCHER,
            data = mapOf(
                "isVibrationAvailable" to isVibrationAvailable.toString()
            )
        )

    class LevelPassedByFive(
        game: JsGame,
        level: GameLevel
    ) : MonitoringAction(
        // suffix: optional game tag followed by the 1-based level number
        action = Action.LEVEL_PASSED_BY_FIVE.also {
            // Reset first: the suffix lives on the shared constant, so without this the previous
            // level's suffix would be prefixed again.
            it.suffix = ""
            if (game == JsGame.FIND_DIFFERENCES) {
                it.suffix = "_fd"
            }
            // Example: FIND_DIFFERENCES with levelIndex 4 gives "_fd_5", and any other game with
            // levelIndex 9 gives "_10".
            it.suffix = "${it.suffix}_${level.levelIndex + 1}"
        }
    ) {
        // True when the 1-based level number is a multiple of five. levelIndex 4 gives 5 % 5 == 0,
        // so it is true; levelIndex 5 gives 6 % 5 == 1, so it is false.
        val isFifthLevel: Boolean = level.levelIndex.inc() % 5 == 0
    }

    /**
     * Level details go into the data map through MonitoringPayload.buildPayload, not into the
     * name.
     */
    class LevelPassed(
        jsGame: JsGame,
        level: GameLevel
    ) : MonitoringAction(
        Action.LEVEL_PASSED,
        data = MonitoringPayload.buildPayload(jsGame, level)
    )

    /**
     * The level may be null here, unlike in the win-screen variant, and is passed to buildPayload
     * as is.
     */
    class AdRewardedGamePlayScreen(
        jsGame: JsGame,
        level: GameLevel?
    ) : MonitoringAction(
        action = Action.AD_REWARDED.also { it.screen = Screen.GAME_PLAY },
        data = MonitoringPayload.buildPayload(jsGame, level)
    )

    /**
     * Shares AD_REWARDED with the game-play variant; the screen set here decides which name a new
     * instance reports.
     */
    class AdRewardedWinScreen(
        jsGame: JsGame,
        level: GameLevel
    ) : MonitoringAction(
        action = Action.AD_REWARDED.also { it.screen = Screen.WIN_LEVEL },
        data = MonitoringPayload.buildPayload(jsGame, level)
    )

    companion object
}
