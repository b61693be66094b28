package app.settings.items

import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType

/**
 * One settings row: its item type, label text and switch state.
 */
data class SettingsViewItem(
    val itemType: SettingItemType,
    val name: String,
    val isSwitcherSelected: Boolean
)
