package com.aldatra.apps.secretbrain.ui.settings.models

import androidx.annotation.StringRes

/**
 * One settings row: its type, title, switch state and whether a divider follows it.
 */
data class SettingsViewItem(
    val type: SettingItemType,
    @StringRes val titleResId: Int,
    val enabled: Boolean,
    val showDivider: Boolean,
)
