package com.aldatra.apps.secretbrain.analytics.monitoring

enum class Action(val value: String) {
    LEVEL_PASSED_BY_FIVE("level_passed"),
    LEVEL_PASSED("level_passed"),
    AD_REWARDED("ad_rewarded"),
    GIFT_OPENED("gift_opened"),
    MUSIC_SWITCHER("music_switched");

    var screen: Screen? = null
    var suffix = ""

    override fun toString(): String {
        // A set screen wins and suffix is ignored, e.g. HOME with GIFT_OPENED gives
        // "action_home_gift_opened". screen and suffix live on the shared enum constant, so a
        // value set once stays for every later use.
        screen?.let { return "action_${it.text}_${value}" }
        return "action_${value}${suffix}"
    }
}
