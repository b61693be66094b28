/*
 * Receives taps on settings rows; SettingsViewModel implements it.
 */
package app.settings

import app.settings.items.SettingsViewItem

interface SettingsClickListener {

    fun onSettingClick(item: SettingsViewItem)
}
