package com.aldatra.apps.secretbrain.data.remoteconfig

/**
 * How the settings show the social pages: not at all, as links, or as links that earn a hint.
 */
enum class SettingsSocialsMode {
    HIDDEN,
    VISIBLE_ONLY,
    VISIBLE_HINTS
}
