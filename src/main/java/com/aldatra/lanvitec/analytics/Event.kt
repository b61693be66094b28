/*
 * Builds event names from per-constant state shared by all users. toString joins the non-empty
 * type, screen id, prefix and id with underscores, so CLOSE after setScreen(PROMO_REWARDED) and
 * markAsButton reads btn_promo_rewarded_close.
 */
package com.aldatra.lanvitec.analytics

import android.text.TextUtils

enum class Event(private val id: String) {

    PROMO_BANNER_CLICK("promo_banner_click"),
    CLOSE("close"),
    DOWNLOAD("download")
    ;

    private var screen: Screen? = null
    private var prefix = ""
    private var type = ""

    fun setScreen(screen: Screen) {
        this.screen = screen
    }

    fun markAsButton() {
        type = "btn"
    }

    override fun toString(): String =
        listOf(type, screen?.id.orEmpty(), prefix, id)
            .filterNot(TextUtils::isEmpty)
            .joinToString("_")
}
