package com.aldatra.apps.secretbrain.analytics.monitoring

import android.text.TextUtils

enum class Event(val value: String, val screen: Screen?, val prefix: String? = "btn") {
    CLICK_HINT("hint", Screen.GAME_PLAY),
    CLICK_PROMO_GAME("promo", Screen.ALL_LEVELS_COMPLETED),
    CLICK_PLUS_HINT("plus_hint", Screen.WIN_LEVEL);

    var detail = ""

    /**
     * Null or empty parts are dropped, so no doubled underscores: CLICK_HINT with empty detail
     * gives "btn_game_play_hint". detail is shared state on the constant.
     */
    override fun toString(): String =
        arrayOf(prefix, screen?.text ?: "", detail, value)
            .filter { !TextUtils.isEmpty(it) }
            .joinToString("_")
}
