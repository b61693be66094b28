/*
 * Callback through which the language list reports the SettingsLanguageViewItem the user tapped.
 */
package com.aldatra.apps.secretbrain.ui.settings.language

import com.aldatra.apps.secretbrain.ui.settings.language.models.SettingsLanguageViewItem

interface SettingsLanguageItemClickListeners {
    fun onLanguageItemClick(item: SettingsLanguageViewItem)
}
