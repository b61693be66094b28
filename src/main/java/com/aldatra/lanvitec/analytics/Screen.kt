/*
 * Screen ids. toString adds src_ and the always-empty private prefix, for example
 * src_promo_interstitial.
 */
package com.aldatra.lanvitec.analytics

enum class Screen(val id: String) {

    PROMO_REWARDED("promo_rewarded"),
    PROMO_INTERSTITIAL("promo_interstitial");

    private var prefix: String = ""

    override fun toString(): String =
        "src_${prefix}$id"
}
