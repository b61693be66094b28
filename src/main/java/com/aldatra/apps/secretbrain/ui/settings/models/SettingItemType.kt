package com.aldatra.apps.secretbrain.ui.settings.models

import androidx.annotation.StringRes
import com.aldatra.brain.over.R

/**
 * Each entry carries the string resource used as its title.
 */
enum class SettingItemType(@StringRes val titleRes: Int) {
    PRIVACY_POLICY(R.string.settings_privacy_policy_title),
    TERMS_CONDITIONS(R.string.settings_terms_of_service_title),
    MUSIC(R.string.settings_music_title)
}
