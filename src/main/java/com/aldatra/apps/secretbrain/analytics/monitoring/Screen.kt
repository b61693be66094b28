/*
 * Lists the app's screens by analytics text. toString adds an "scr_" prefix, while Event and
 * Action read text directly to build their own names.
 */
package com.aldatra.apps.secretbrain.analytics.monitoring

enum class Screen(val text: String) {
    /**
     * Has empty text, so toString gives just "scr_" and Event would drop it as an empty part.
     */
    EMPTY(""),
    HOME("home"),
    SETTINGS("settings"),
    LEVELS("levels"),
    ALL_LEVELS_COMPLETED("all_levels_completed"),
    DAILY_REWARD("daily_reward"),
    WIN_LEVEL("win_level"),
    HINT_LEVEL("hint_level"),
    GAME_PLAY("game_play"),
    SHOP("shop"),
    PROGRESS_REWARD("progress_reward"),
    NO_INTERNET("no_internet"),
    NEED_HINT("need_hint"),
    SUBSCRIPTION_SPECIAL_OFFER("subscription_special_offer"),
    MERGE_DRAGONS_FINAL_TRY_SPECIAL_LEVEL("merge_dragons_final_try_special_level"),
    MERGE_DRAGONS_TRY_SPECIAL_LEVEL("merge_dragons_try_special_level"),
    MERGE_DRAGONS_GAMEPLAY("merge_dragons_gameplay"),
    MERGE_DRAGONS_GAMEOVER("merge_dragons_gameover"),
    MERGE_DRAGONS_ACHIEVED_TILE("merge_dragons_achieved_tile"),
    SPLASH("splash"),
    SUBSCRIPTION("subscription");

    override fun toString(): String {
        return "scr_${text}"
    }
}
