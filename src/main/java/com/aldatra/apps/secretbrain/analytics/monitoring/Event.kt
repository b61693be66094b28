/*
 * Names button and shortcut analytics events by joining a prefix, the screen's text, an optional
 * detail and the event's own value with underscores, skipping empty parts. Each constant fixes its
 * value and its screen, and detail is the only part that can change.
 */
package com.aldatra.apps.secretbrain.analytics.monitoring

import android.text.TextUtils

/**
 * prefix defaults to "btn"; constants that pass null, such as the two shortcut openers and
 * BOOSTER_USED, get names without it.
 */
enum class Event(val value: String, val screen: Screen?, val prefix: String? = "btn") {
    CLICK_HINT("hint", Screen.GAME_PLAY),
    CLICK_PROMO_GAME("promo", Screen.ALL_LEVELS_COMPLETED),
    CLICK_PLUS_HINT("plus_hint", Screen.WIN_LEVEL),
    OPEN_BRAIN_OVER_FROM_SHORTCUT("open_brain_over_from_shortcut", null, null),
    OPEN_MERGE_DRAGONS_FROM_SHORTCUT("open_merge_dragons_from_shortcut", null, null),
    APP_SHARING("app_sharing", Screen.SETTINGS),
    CLICK_MORE_GAMES("more_games", Screen.SETTINGS),
    CLICK_SETTINGS_SHOP("shop", Screen.SETTINGS),
    CLICK_SKIP_LEVEL("skip_level", Screen.GAME_PLAY),
    CLICK_WIN_LEVEL_SHARE("share", Screen.WIN_LEVEL),
    CLICK_RESTART("restart", Screen.GAME_PLAY),
    CLICK_RATE_US("rate_us", Screen.HOME),
    CLICK_FIND_DIFFERENCES("find_differences", Screen.LEVELS),
    CLICK_DRAGONS("dragons", Screen.LEVELS),
    CLICK_DRAGONS_GAMEOVER_SHARE("share", Screen.MERGE_DRAGONS_GAMEOVER),
    CLICK_DRAGONS_HINT("hint", Screen.MERGE_DRAGONS_GAMEPLAY),
    CLICK_PLAY_SPECIAL_LEVEL("play", Screen.MERGE_DRAGONS_TRY_SPECIAL_LEVEL),
    CLICK_FINAL_PLAY_SPECIAL_LEVEL("play", Screen.MERGE_DRAGONS_FINAL_TRY_SPECIAL_LEVEL),
    CLICK_LEVELS("levels", Screen.HOME),
    CLICK_OPEN_PROGRESS_REWARD("open_progress_reward", Screen.WIN_LEVEL),
    CLICK_CLAIM_PROGRESS_REWARD("claim", Screen.PROGRESS_REWARD),
    CLICK_CLAIM_X2_PROGRESS_REWARD("claim_x2", Screen.PROGRESS_REWARD),
    CLICK_DISABLE_ADS("disable_ads", Screen.WIN_LEVEL),
    CLICK_SUBS_BUY("buy", Screen.SUBSCRIPTION),
    CLICK_SUBS_CLOSE("close", Screen.SUBSCRIPTION),
    CLICK_SUBS_SPECIAL_OFFER_BUY("buy", Screen.SUBSCRIPTION_SPECIAL_OFFER),
    CLICK_SUBS_SPECIAL_OFFER_CLOSE("close", Screen.SUBSCRIPTION_SPECIAL_OFFER),
    CLICK_FACEBOOK("facebook", Screen.SETTINGS),
    CLICK_INSTAGRAM("instagram", Screen.SETTINGS),
    CLICK_NEED_HINT_ADD("add", Screen.NEED_HINT),
    CLICK_NEED_HINT_OPEN_SHOP("open_shop", Screen.NEED_HINT),
    CLICK_NEED_HINT_CLOSE("close", Screen.NEED_HINT),
    BOOSTER_USED("used", Screen.MERGE_DRAGONS_GAMEPLAY, null),
    CLICK_BOOSTER_DIALOG_WATCH_AD("watch_ad", Screen.MERGE_DRAGONS_GAMEPLAY),
    CLICK_BOOSTER_DIALOG_SHOP("shop", Screen.MERGE_DRAGONS_GAMEPLAY);

    /**
     * Lives on the shared enum constant, so once set it shows up in every later name of that
     * constant until it is set again; an empty string leaves it out.
     */
    var detail = ""

    /**
     * Null and empty parts are dropped before joining, so no doubled or trailing underscores
     * appear. For example, CLICK_HINT gives "btn_game_play_hint", with detail "x" it gives
     * "btn_game_play_x_hint", and OPEN_BRAIN_OVER_FROM_SHORTCUT, with no prefix and no screen,
     * gives just "open_brain_over_from_shortcut".
     */
    override fun toString(): String =
        arrayOf(prefix, screen?.text ?: "", detail, value)
            .filter { !TextUtils.isEmpty(it) }
            .joinToString("_")
}
