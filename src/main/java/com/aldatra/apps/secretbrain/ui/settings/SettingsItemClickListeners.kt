/*
 * Callback through which a settings list reports the SettingsViewItem the user tapped.
 */
package com.aldatra.apps.secretbrain.ui.settings

import com.aldatra.apps.secretbrain.ui.settings.models.SettingsViewItem

interface SettingsItemClickListeners {
    fun onItemClick(item: SettingsViewItem)
}
