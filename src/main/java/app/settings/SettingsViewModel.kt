/*
 * Supplies the settings rows and reacts to taps on them. The rows are rebuilt from every
 * SettingItemType whenever the repository's music flag changes, and only the MUSIC row can show
 * its switch on. Taps on the terms and privacy rows emit an OpenUrlEvent through events for the
 * view to handle. A tap on MUSIC writes the opposite of the row's current switch state to the
 * repository in a coroutine.
 */
package app.settings

import android.app.Application
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ads.callback.Refreshable
import app.analytics.event.ScreenEvent
import app.base.viewmodel.BaseViewModel
import app.settings.items.SettingsViewItem
import app.ui.animation.SingleLiveEvent
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType
import kotlinx.coroutines.launch

class SettingsViewModel(application: Application) :
    BaseViewModel(application),
    Refreshable,
    SettingsClickListener {

    private val dataSourceRepository = DataSourceRepository.getInstance(application)

    val events = SingleLiveEvent<SettingsEvent>()

    /**
     * Rows follow the enum's declared order; each label is resolved from the item type's title
     * resource at mapping time.
     */
    val settingItems = dataSourceRepository.musicAvailableFlow
        .asLiveData()
        .map { musicAvailable ->
            SettingItemType.values().map { settingType ->
                SettingsViewItem(
                    settingType,
                    getApplication<Application>().getString(settingType.titleRes),
                    settingType == SettingItemType.MUSIC && musicAvailable
                )
            }
        }

    override fun refresh() {
        navigateBack()
    }

    override fun onSettingClick(item: SettingsViewItem) {
        when (item.itemType) {
            SettingItemType.TERMS_CONDITIONS -> {
                events.value = SettingsEvent.OpenUrlEvent("https://developer.example/?page_id=1472")
            }
            SettingItemType.PRIVACY_POLICY -> {
                events.value = SettingsEvent.OpenUrlEvent("https://developer.example/?page_id=1472")
            }
            SettingItemType.MUSIC -> {
                viewModelScope.launch {
                    // The tap flips the row's switch state.
                    changeMusicState(!item.isSwitcherSelected)
                }
            }
        }
    }

    /**
     * Runs inside viewModelScope, so the write is cancelled if the view model is cleared first.
     */
    private suspend fun changeMusicState(isEnabled: Boolean) {
        dataSourceRepository.changeMusicSetting(isEnabled)
    }

    override fun getSettings(): ScreenEvent = ScreenEvent.SettingsScreen

    /**
     * Closed set of one-shot commands for the view; OpenUrlEvent is the only kind.
     */
    sealed class SettingsEvent {

        class OpenUrlEvent(val url: String) : SettingsEvent()
    }
}
