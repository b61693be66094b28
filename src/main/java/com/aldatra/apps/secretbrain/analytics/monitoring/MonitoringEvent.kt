/*
 * Describes the app's analytics events as a sealed hierarchy. Each member fixes one Event value
 * and, optionally, a string payload, and turns itself into an AnalyticsEvent of type EVENT through
 * the shared toAnalyticsEvent. Events with no arguments are singletons reached through a companion
 * instance. Events tied to a game and level build their payload with
 * MonitoringPayload.buildPayload. ClickWinLevelShare and BoosterUsed instead carry extra
 * information by writing the detail field of their Event before passing it to the superclass
 * constructor.
 */
package com.aldatra.apps.secretbrain.analytics.monitoring

import com.aldatra.analytics.AnalyticsEvent
import com.aldatra.analytics.Monitoring
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.apps.secretbrain.ui.levelscompleted.models.LanviTecGameType
import com.aldatra.core.view.booster.BoosterViewType
import java.util.Locale

/**
 * params becomes the AnalyticsEvent payload unchanged. It defaults to an empty map, and every
 * singleton subclass relies on that default.
 */
sealed class MonitoringEvent(
    private val event: Event,
    private val params: Map<String, String> = emptyMap(),
    private val tags: Set<String> = emptySet()
) : Monitoring {
    /**
     * The id is whatever event.toString() returns when this is called, and the payload is the
     * params map as given, so singleton events always send an empty payload. The
     * forbiddenDriverTypes set is always empty here.
     */
    override fun toAnalyticsEvent(): AnalyticsEvent = AnalyticsEvent(
        type = AnalyticsEvent.Type.EVENT,
        id = event.toString(),
        payload = params,
        forbiddenDriverTypes = emptySet()
    )

    /**
     * The private constructor plus the companion instance means only one ShortcutBrainOverGame
     * ever exists. Every no-argument event below follows the same pattern and is reached as
     * ClassName.instance.
     */
    class ShortcutBrainOverGame private constructor() :
        MonitoringEvent(Event.OPEN_BRAIN_OVER_FROM_SHORTCUT) {
        companion object {
            val instance = ShortcutBrainOverGame()
        }
    }

    class ShortcutMergeDragonsGame private constructor() :
        MonitoringEvent(Event.OPEN_MERGE_DRAGONS_FROM_SHORTCUT) {
        companion object {
            val instance = ShortcutMergeDragonsGame()
        }
    }

    class ClickSettingsAppSharing private constructor() :
        MonitoringEvent(Event.APP_SHARING) {
        companion object {
            val instance = ClickSettingsAppSharing()
        }
    }

    class ClickSettingsMoreGames private constructor() :
        MonitoringEvent(Event.CLICK_MORE_GAMES) {
        companion object {
            val instance = ClickSettingsMoreGames()
        }
    }

    class ClickSettingsShop private constructor() :
        MonitoringEvent(Event.CLICK_SETTINGS_SHOP) {
        companion object {
            val instance = ClickSettingsShop()
        }
    }

    /**
     * level is non-null here, so buildPayload always returns the game, level and tracking-name
     * keys. For example, a level with levelIndex 2 reports level "3".
     */
    class ClickWinLevelPlusHint(
        jsGame: JsGame,
        level: GameLevel
    ) : MonitoringEvent(event = Event.CLICK_PLUS_HINT, params = MonitoringPayload.buildPayload(jsGame, level))

    /**
     * Uses the same three-key payload as ClickWinLevelPlusHint. ClickRestart and ClickHint below
     * build theirs the same way, with only the Event differing.
     */
    class ClickSkipLevel(
        jsGame: JsGame,
        level: GameLevel
    ) : MonitoringEvent(event = Event.CLICK_SKIP_LEVEL, params = MonitoringPayload.buildPayload(jsGame, level))

    /**
     * apply writes detail on the Event.CLICK_WIN_LEVEL_SHARE value and hands that same value on as
     * event. No params are sent, so detail is the only part that varies by game.
     */
    class ClickWinLevelShare(
        jsGame: JsGame
    ) : MonitoringEvent(event = Event.CLICK_WIN_LEVEL_SHARE.apply {
        /**
         * Only FIND_DIFFERENCES gets "fd". Every other game writes an empty string, so each
         * construction sets detail afresh instead of leaving an earlier value in place.
         */
        detail = if (jsGame == JsGame.FIND_DIFFERENCES) "fd" else ""
    })

    class ClickRestart(
        jsGame: JsGame,
        level: GameLevel
    ) : MonitoringEvent(event = Event.CLICK_RESTART, params = MonitoringPayload.buildPayload(jsGame, level))

    class ClickHint(
        jsGame: JsGame,
        level: GameLevel
    ) : MonitoringEvent(event = Event.CLICK_HINT, params = MonitoringPayload.buildPayload(jsGame, level))

    class ClickRateUsHome private constructor() :
        MonitoringEvent(Event.CLICK_RATE_US) {
        companion object {
            val instance = ClickRateUsHome()
        }
    }

    class ClickFindDifferences private constructor() :
        MonitoringEvent(Event.CLICK_FIND_DIFFERENCES) {
        companion object {
            val instance = ClickFindDifferences()
        }
    }

    /**
     * ClickDragonsHome and ClickLevelsHome are declared on one line but work exactly like the
     * other singletons.
     */
    class ClickDragonsHome private constructor() : MonitoringEvent(Event.CLICK_DRAGONS) {
        companion object {
            val instance = ClickDragonsHome()
        }
    }

    class ClickDragonsGameOverShare private constructor() :
        MonitoringEvent(Event.CLICK_DRAGONS_GAMEOVER_SHARE) {
        companion object {
            val instance = ClickDragonsGameOverShare()
        }
    }

    class ClickDragonsHint private constructor() :
        MonitoringEvent(Event.CLICK_DRAGONS_HINT) {
        companion object {
            val instance = ClickDragonsHint()
        }
    }

    class ClickDragonsPlaySpecialLevel private constructor() :
        MonitoringEvent(Event.CLICK_PLAY_SPECIAL_LEVEL) {
        companion object {
            val instance = ClickDragonsPlaySpecialLevel()
        }
    }

    class ClickDragonsPlayFinalSpecialLevel private constructor() :
        MonitoringEvent(Event.CLICK_FINAL_PLAY_SPECIAL_LEVEL) {
        companion object {
            val instance = ClickDragonsPlayFinalSpecialLevel()
        }
    }

    class ClickLevelsHome private constructor() : MonitoringEvent(Event.CLICK_LEVELS) {
        companion object {
            val instance = ClickLevelsHome()
        }
    }

    class ClickOpenProgressReward private constructor() :
        MonitoringEvent(Event.CLICK_OPEN_PROGRESS_REWARD) {
        companion object {
            val instance = ClickOpenProgressReward()
        }
    }

    class ClickClaimProgressReward private constructor() :
        MonitoringEvent(Event.CLICK_CLAIM_PROGRESS_REWARD) {
        companion object {
            val instance = ClickClaimProgressReward()
        }
    }

    class ClickClaimX2ProgressReward private constructor() :
        MonitoringEvent(Event.CLICK_CLAIM_X2_PROGRESS_REWARD) {
        companion object {
            val instance = ClickClaimX2ProgressReward()
        }
    }

    class ClickDisableAdsWinLevel private constructor() :
        MonitoringEvent(Event.CLICK_DISABLE_ADS) {
        companion object {
            val instance = ClickDisableAdsWinLevel()
        }
    }

    /**
     * The subscription clicks come in plain and special-offer pairs, each pair with its own buy
     * and close Event, so the two dialogs are reported separately.
     */
    class ClickBuySubscription private constructor() :
        MonitoringEvent(Event.CLICK_SUBS_BUY) {
        companion object {
            val instance = ClickBuySubscription()
        }
    }

    class ClickCloseSubscription private constructor() :
        MonitoringEvent(Event.CLICK_SUBS_CLOSE) {
        companion object {
            val instance = ClickCloseSubscription()
        }
    }

    class ClickBuySpecialOfferSubscription private constructor() :
        MonitoringEvent(Event.CLICK_SUBS_SPECIAL_OFFER_BUY) {
        companion object {
            val instance = ClickBuySpecialOfferSubscription()
        }
    }

    class ClickCloseSpecialOfferSubscription private constructor() :
        MonitoringEvent(Event.CLICK_SUBS_SPECIAL_OFFER_CLOSE) {
        companion object {
            val instance = ClickCloseSpecialOfferSubscription()
        }
    }

    class ClickFacebook private constructor() : MonitoringEvent(Event.CLICK_FACEBOOK) {
        companion object {
            val instance = ClickFacebook()
        }
    }

    class ClickInstagram private constructor() : MonitoringEvent(Event.CLICK_INSTAGRAM) {
        companion object {
            val instance = ClickInstagram()
        }
    }

    /**
     * The three need-hint clicks map to separate Event values, one per dialog action (add, open
     * shop, close), and none of them carries a payload.
     */
    class ClickNeedHintAdd private constructor() :
        MonitoringEvent(Event.CLICK_NEED_HINT_ADD) {
        companion object {
            val instance = ClickNeedHintAdd()
        }
    }

    class ClickNeedHintOpenShop private constructor() :
        MonitoringEvent(Event.CLICK_NEED_HINT_OPEN_SHOP) {
        companion object {
            val instance = ClickNeedHintOpenShop()
        }
    }

    class ClickNeedHintClose private constructor() :
        MonitoringEvent(Event.CLICK_NEED_HINT_CLOSE) {
        companion object {
            val instance = ClickNeedHintClose()
        }
    }

    /**
     * detail is the booster's enum name lowercased with Locale.ROOT, so the result does not depend
     * on the device language. For example, a type named FREEZE would give "booster_freeze". As in
     * ClickWinLevelShare, the value is written on the Event.BOOSTER_USED object itself.
     */
    class BoosterUsed(
        boosterType: BoosterViewType
    ) : MonitoringEvent(event = Event.BOOSTER_USED.apply {
        detail = "booster_${boosterType.name.lowercase(Locale.ROOT)}"
    })

    /**
     * The booster dialog's watch-ad and shop clicks are separate singletons with no payload. The
     * booster type is not recorded for them.
     */
    class ClickBoosterDialogWatchAd private constructor() :
        MonitoringEvent(Event.CLICK_BOOSTER_DIALOG_WATCH_AD) {
        companion object {
            val instance = ClickBoosterDialogWatchAd()
        }
    }

    class ClickBoosterDialogShop private constructor() :
        MonitoringEvent(Event.CLICK_BOOSTER_DIALOG_SHOP) {
        companion object {
            val instance = ClickBoosterDialogShop()
        }
    }

    /**
     * Unlike buildPayload, this puts the game type's enum name into promo_game_type unchanged,
     * without lowercasing.
     */
    class ClickOpenLanviTecGame(
        gameType: LanviTecGameType
    ) : MonitoringEvent(
        event = Event.CLICK_PROMO_GAME,
        params = mapOf("promo_game_type" to gameType.name)
    )
}
