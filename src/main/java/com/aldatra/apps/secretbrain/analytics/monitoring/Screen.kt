package com.aldatra.apps.secretbrain.analytics.monitoring

enum class Screen(val text: String) {
    EMPTY(""),
    HOME("home"),
    SETTINGS("settings"),
    LEVELS("levels"),
    ALL_LEVELS_COMPLETED("all_levels_completed"),
    DAILY_REWARD("daily_reward"),
    WIN_LEVEL("win_level"),
    HINT_LEVEL("hint_level"),
    GAME_PLAY("game_play");

    /**
     * Only this form carries the "scr_" prefix. Action and Event read text directly, so their
     * names never contain it.
     */
    override fun toString(): String {
        return "scr_${text}"
    }
}
