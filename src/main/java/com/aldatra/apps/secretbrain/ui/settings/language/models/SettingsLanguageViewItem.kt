/*
 * One row of the language list, built by SettingsLanguageViewModel with its selection flag.
 */
package com.aldatra.apps.secretbrain.ui.settings.language.models

import com.aldatra.apps.secretbrain.ui.common.language.LevelLanguage

data class SettingsLanguageViewItem(
    val itemType: LevelLanguage,
    val name: String,
    val isSelected: Boolean
)
