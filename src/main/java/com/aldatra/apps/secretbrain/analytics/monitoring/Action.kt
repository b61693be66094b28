package com.aldatra.apps.secretbrain.analytics.monitoring

enum class Action(val value: String) {
    LEVEL_PASSED_BY_FIVE("level_passed"),
    LEVEL_PASSED("level_passed"),
    AD_REWARDED("ad_rewarded"),
    GIFT_OPENED("gift_opened"),
    MUSIC_SWITCHER("music_switched"),
    START("start"),
    END("end"),
    SUBS_SUCCESS("subs_success"),
    NOTIFICATION_GIFT_OPENED("notification_gift_opened"),
    REACTIVATION("reactivation"),
    LANGUAGE_CHANGED("language_changed"),
    NO_INTERNET_SETTINGS("no_internet_settings"),
    REWARDED_VIDEO_PROBLEM("rewarded_video_problem"),
    GOOGLE_UPDATE_CANCELLED("google_update_cancelled"),
    GOOGLE_UPDATE_INSTALL_STARTED("google_update_install_started"),
    GOOGLE_UPDATE_SHOW_DIALOG("google_update_show_dialog"),
    INSTAGRAM_OPENED("instagram_opened"),
    FACEBOOK_OPENED("facebook_opened"),
    SPLASH_TIMEOUT("splash_timeout"),
    SESSION_FIRST("session_first"),
    BOOSTER_AD_REWARDED("booster_ad_rewarded"),
    TUTORIAL_ZOOM_START("tutorial_zoom_start"),
    TUTORIAL_ZOOM_END("tutorial_zoom_end"),
    TUTORIAL_DIFFERENCE_START("tutorial_difference_start"),
    TUTORIAL_DIFFERENCE_END("tutorial_difference_end"),
    TUTORIAL_DIFFERENCE_SELECTED("tutorial_difference_selected"),
    VIBRATION_SWITCHER("vibration_switched");

    var screen: Screen? = null
    var suffix = ""

    override fun toString(): String {
        // A set screen wins and suffix is ignored, e.g. HOME with GIFT_OPENED gives
        // "action_home_gift_opened". screen and suffix live on the shared enum constant, so each
        // event takes its name when it is made.
        screen?.let { return "action_${it.text}_${value}" }
        return "action_${value}${suffix}"
    }
}
