package app.settings.items

import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType

/**
 * One settings row: its item type, label text and switch state. isSwitcherSelected is true only
 * for the MUSIC row while music is on.
 */
data class SettingsViewItem(
    val itemType: SettingItemType,
    val name: String,
    val isSwitcherSelected: Boolean,
)
