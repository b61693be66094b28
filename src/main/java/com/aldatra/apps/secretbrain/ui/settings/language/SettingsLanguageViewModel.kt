/*
 * Builds the language picker list and reacts to picks. loadData marks as selected the language
 * that matches the app's per-app locale, or the device default when none is set. A click on a
 * different language rebuilds the list with that language selected, logs a LanguageChanged action
 * and emits a ChangeLocale command through commands. items is the shared state: the click handler
 * reads the current selection from it, so a click is ignored as a repeat only once loadData has
 * filled the list.
 */
package com.aldatra.apps.secretbrain.ui.settings.language

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.ui.common.language.LevelLanguage
import com.aldatra.apps.secretbrain.ui.common.toolbar.ToolbarHandler
import com.aldatra.apps.secretbrain.ui.settings.language.models.SettingsLanguageViewItem
import com.aldatra.utils.SingleLiveEvent
import com.aldatra.utils.language.ContextUtils

import java.util.Locale

import kotlinx.coroutines.launch

class SettingsLanguageViewModel(application: Application) : BaseViewModel(application), ToolbarHandler,
    SettingsLanguageItemClickListeners {

    /**
     * Emits one-shot commands to the screen; ChangeLocale, sent after a new language is picked, is
     * the only kind.
     */
    val commands = SingleLiveEvent<Command>()

    val items: MutableLiveData<List<SettingsLanguageViewItem>> = MutableLiveData(emptyList())

    /**
     * For locale pt-BR, only the language whose languageTag() equals pt-BR is selected; for pt-PT
     * or de-DE, any language whose code() equals the bare pt or de is selected.
     */
    fun loadData() {
        viewModelScope.launch {
            // Without a per-app locale the device's language is the current one.
            (getCurrentLocale() ?: Locale.getDefault()).let { locale ->
                items.value = LevelLanguage.all().toTypedArray().map { language ->
                    SettingsLanguageViewItem(
                        itemType = language,
                        name = language.name,
                        // Brazilian Portuguese is matched by its full language tag
                        isSelected = when (locale.language) {
                            "pt" -> when (locale.country) {
                                "BR" -> language.languageTag() == locale.toLanguageTag()
                                else -> language.code() == locale.language
                            }

                            else -> language.code() == locale.language
                        }
                    )
                }
            }
        }
    }

    /**
     * Takes the first of the app's locales; loadData treats null as no per-app locale.
     */
    private fun getCurrentLocale(): Locale? {
        return ContextUtils.getApplicationLocales(getApplication()).get(0)
    }

    override fun onNavigationClick() = navigateBack()

    /**
     * Clicking the language that is already selected changes nothing and sends no command.
     */
    override fun onLanguageItemClick(item: SettingsLanguageViewItem) {
        val currentLanguage = (items.value ?: emptyList()).find { it.isSelected }?.itemType

        if (currentLanguage == null || currentLanguage != item.itemType) {
            val selectedCode = item.itemType.languageTag()
            // Selection here compares full language tags, not bare codes as loadData does.
            val selectedLanguagesList = LevelLanguage.all().map { language ->
                SettingsLanguageViewItem(
                    itemType = language,
                    name = language.name,
                    isSelected = language.languageTag() == selectedCode
                )
            }
            items.value = selectedLanguagesList

            trackAction(MonitoringAction.LanguageChanged)

            viewModelScope.launch {
                commands.value = Command.ChangeLocale(item.itemType.code(), item.itemType.languageTag())
            }
        }
    }

    sealed class Command {
        /**
         * Carries both the bare language code and the full language tag of the chosen
         * LevelLanguage.
         */
        class ChangeLocale(val languageId: String, val languageIdApi33: String) : Command()
    }
}
