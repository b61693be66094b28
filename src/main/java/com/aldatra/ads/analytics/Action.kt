/*
 * Identifies tracked ad actions; the string form is the id prefixed with "action_".
 */
package com.aldatra.ads.analytics

enum class Action(private val id: String) {
    INTERSTITIAL_SHOW("is_inter_show"),
    REWARDED_SHOW("is_rewarded_show"),
    ;

    /**
     * For example, REWARDED_SHOW yields "action_is_rewarded_show".
     */
    override fun toString(): String = "action_$id"
}
