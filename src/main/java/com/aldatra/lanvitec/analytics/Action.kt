/*
 * Names three promo-show analytics actions. toString adds a prefix, giving for example
 * action_promo_banner_show.
 */
package com.aldatra.lanvitec.analytics

enum class Action(private val id: String) {
    PROMO_BANNER_SHOW("promo_banner_show"),
    PROMO_REWARDED_SHOW("promo_rewarded_show"),
    PROMO_INTERSTITIAL_SHOW("promo_inter_show");

    override fun toString() = "action_$id"
}
