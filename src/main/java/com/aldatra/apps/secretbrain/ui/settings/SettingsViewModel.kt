/*
 * Builds the state and handles the clicks for the settings screen, for one JsGame. The list of
 * setting rows and the social hint flags come from DataSourceRepository flows combined with
 * ConfigRepository values and are exposed as LiveData. Clicks either navigate, send a one-off
 * Command through commands for the fragment to carry out, or launch coroutines that write settings
 * or grant rewards. Those writes reach the screen only when the repository flows emit again and
 * the combined LiveData rebuilds.
 */
package com.aldatra.apps.secretbrain.ui.settings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.aldatra.apps.secretbrain.NavGraphDirections
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.data.remoteconfig.SettingsSocialsMode.VISIBLE_HINTS
import com.aldatra.apps.secretbrain.data.remoteconfig.SettingsSocialsMode.VISIBLE_ONLY
import com.aldatra.apps.secretbrain.billingRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.toolbar.ToolbarHandler
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.ADS
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.DEMO
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.IRON_SOURCE
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.LANGUAGE
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.LOCAL_CONFIG
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.MORE_GAMES
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.MUSIC
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.PRIVACY_POLICY
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.SHARING
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.SHOP
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.TERMS_CONDITIONS
import com.aldatra.apps.secretbrain.ui.settings.models.SettingItemType.VIBRATION
import com.aldatra.apps.secretbrain.ui.settings.models.SettingsViewItem
import com.aldatra.brain.over.R
import com.aldatra.utils.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Handles toolbar back clicks and setting row clicks; onFacebookClick and onInstagramClick are
 * called directly by the screen.
 */
class SettingsViewModel(
    application: Application,
    private val jsGame: JsGame
) : BaseViewModel(application), ToolbarHandler, SettingsItemClickListeners {

    /**
     * Every flow and write below goes through this repository, which is built from the application
     * and the same jsGame.
     */
    private val dataSourceRepository = DataSourceRepository.getInstance(application, jsGame)
    private val billingRepository = application.billingRepository
    private val configRepository = ConfigRepository.getInstance()

    /**
     * Carries actions the ViewModel cannot perform itself, such as opening a browser or the share
     * sheet, to the observing fragment.
     */
    val commands = SingleLiveEvent<Command>()

    /**
     * Rebuilds the whole row list whenever any of the four flows emits, and only after each of
     * them has emitted at least once.
     */
    val settingsAdapterItems = combine(
        dataSourceRepository.musicAvailableFlow,
        dataSourceRepository.isVibrationOn,
        dataSourceRepository.appSharingRewardGranted,
        dataSourceRepository.subscriptionEnabled,
        ) { isMusicOn: Boolean, isVibrationOn: Boolean,
            adsEnabledUpdate: Boolean, subscriptionEnabled: Boolean ->
        SettingItemType.values()
            .filter { it.isAvailable(subscriptionEnabled) }
            .map {
                // The positional lambda parameters follow the flow order, so adsEnabledUpdate
                // holds the appSharingRewardGranted value, and that is what showDivider receives.
                SettingsViewItem(
                    type = it,
                    titleResId = it.titleResId,
                    enabled = when (it) {
                        // Only the two toggle rows carry a real switch state; every other row gets
                        // false, which onItemClick does not read for them.
                        MUSIC -> isMusicOn
                        VIBRATION -> isVibrationOn
                        else -> false
                    },
                    showDivider = it.showDivider(subscriptionEnabled, adsEnabledUpdate)
                )
            }
    }.asLiveData()

    /**
     * Read once from remote config when the ViewModel is created; later config changes do not
     * update it.
     */
    val socialsVisible = MutableLiveData(
        when (configRepository.socialsMode) {
            VISIBLE_ONLY, VISIBLE_HINTS -> true
            else -> false
        }
    )

    /**
     * The middle flag is computed once at construction and reduces to socialsMode ==
     * VISIBLE_HINTS. For example, subscription false, mode VISIBLE_HINTS and link ready gives
     * true, while any subscription makes it false.
     */
    val facebookHintsVisible =
        combine(
            dataSourceRepository.subscriptionEnabled,
            flowOf(
                configRepository.socialsMode == VISIBLE_HINTS &&
                        when (configRepository.socialsMode) {
                            VISIBLE_ONLY, VISIBLE_HINTS -> true
                            else -> false
                        }
            ),
            dataSourceRepository.facebookLinkReady
        ) { hintDismissed, socialsModeAllowHints, isFacebookLinkReady ->
            !hintDismissed && socialsModeAllowHints && isFacebookLinkReady
        }.asLiveData()

    /**
     * Same rule as facebookHintsVisible, except readiness comes from instagramLinkReady instead of
     * facebookLinkReady.
     */
    val instagramHintsVisible =
        combine(
            dataSourceRepository.subscriptionEnabled,
            flowOf(
                configRepository.socialsMode == VISIBLE_HINTS &&
                        when (configRepository.socialsMode) {
                            VISIBLE_ONLY, VISIBLE_HINTS -> true
                            else -> false
                        }
            ),
            dataSourceRepository.instagramLinkReady
        ) { hintDismissed, socialsModeAllowHints, isInstagramLinkReady ->
            !hintDismissed && socialsModeAllowHints && isInstagramLinkReady
        }.asLiveData()


    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.SettingsScreen.instance

    override fun onNavigationClick() = navigateBack()

    /**
     * Toggle rows send the opposite of the state the row was drawn with. The new value reaches the
     * UI only through the repository flow that feeds settingsAdapterItems.
     */
    override fun onItemClick(item: SettingsViewItem) {
        when (item.type) {
            // Both legal rows emit the same command type, so they open the same URL.
            TERMS_CONDITIONS -> commands.value = Command.OpenBrowser()
            PRIVACY_POLICY -> commands.value = Command.OpenBrowser()
            LANGUAGE -> navigate(ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsLanguageFragment))
            ADS -> navigate(NavGraphDirections.toSubscriptionInAppFragment(jsGame))
            MORE_GAMES -> {
                navigate(
                    SettingsFragmentDirections.ActionSettingsFragmentToLevelsCompletedFragment(
                        jsGame
                    )
                )
                // Here the monitoring event is sent after navigating, while SHOP and SHARING send
                // it first.
                sendMonitoring(MonitoringEvent.ClickSettingsMoreGames.instance)
            }
            SHOP -> {
                sendMonitoring(MonitoringEvent.ClickSettingsShop.instance)
                navigate(NavGraphDirections.toShopFragment(jsGame))
            }
            SHARING -> {
                sendMonitoring(MonitoringEvent.ClickSettingsAppSharing.instance)
                // The share command fires at once. The reward check below runs afterwards in the
                // background and does not wait for the share to finish.
                commands.value = Command.Share
                // Grant the sharing reward when it is enabled remotely and not granted yet
                viewModelScope.launch {
                    // The remote switch is read at click time through a fresh getInstance call
                    // instead of the configRepository field.
                    if (!ConfigRepository.getInstance().appSharingRewardsEnabled())
                        return@launch
                    // Reads only the current value, so a click after the reward was recorded
                    // grants nothing more.
                    if (dataSourceRepository.appSharingRewardGranted.first())
                        return@launch
                    dataSourceRepository.grantCoins(1)
                    // The rewarded dialog is shown one second after the coins are granted.
                    delay(1000)
                    dataSourceRepository.showCoinsRewardedDialog()
                }
            }
            LOCAL_CONFIG -> commands.value = Command.OpenLocalConfig
            IRON_SOURCE -> commands.value = Command.OpenIronSourceSettings
            DEMO -> commands.value = Command.OpenDemo
            MUSIC -> {
                viewModelScope.launch {
                    // For example, a row drawn with enabled = true writes false and logs false.
                    dataSourceRepository.changeMusicSetting(!item.enabled)
                    sendMonitoring(MonitoringAction.MusicSwitchedOpened(!item.enabled))
                }
            }
            VIBRATION -> {
                viewModelScope.launch {
                    dataSourceRepository.setVibrationOn(!item.enabled)
                    sendMonitoring(MonitoringAction.VibrationSwitched(!item.enabled))
                }
            }
        }
    }

    /**
     * The link command and its monitoring are sent on every click. A reward is only attempted in
     * VISIBLE_HINTS mode.
     */
    fun onFacebookClick() {
        sendMonitoring(MonitoringEvent.ClickFacebook.instance)
        commands.value = Command.OpenFacebook()


        if (configRepository.socialsMode == VISIBLE_HINTS) {
            viewModelScope.launch {
                // Subscribers and unready links get no reward. Otherwise the reward is granted
                // first and then the Facebook hint call follows.
                if (dataSourceRepository.subscriptionEnabled.first()) return@launch
                if (!dataSourceRepository.facebookLinkReady.first()) return@launch
                dataSourceRepository.grantSocialReward()
                dataSourceRepository.hideFacebookHint(false)
            }
        }
    }

    /**
     * Mirrors onFacebookClick, using the Instagram link readiness and the Instagram hint call.
     */
    fun onInstagramClick() {
        sendMonitoring(MonitoringEvent.ClickInstagram.instance)
        commands.value = Command.OpenInstagram()


        if (configRepository.socialsMode == VISIBLE_HINTS) {
            viewModelScope.launch {
                if (dataSourceRepository.subscriptionEnabled.first()) return@launch
                if (!dataSourceRepository.instagramLinkReady.first()) return@launch
                dataSourceRepository.grantSocialReward()
                dataSourceRepository.hideInstagramHint(false)
            }
        }

    }

    /**
     * Link commands are classes, so each click creates a new instance holding its fixed target.
     * Commands that carry no data are singletons.
     */
    sealed class Command {
        class OpenFacebook : Command() {
            val facebookPage = "ExampleStudio"
        }

        class OpenInstagram : Command() {
            val url = "https://www.instagram.com/examplestudio/"
        }

        public class OpenBrowser : Command() {
            val url = "https://studio.example/?page_id=1472"
        }

        object OpenLocalConfig : Command()
        object OpenIronSourceSettings : Command()
        object OpenDemo : Command()
        object Share : Command()
    }

    /**
     * Supplies the constructor arguments that the default factory cannot provide.
     */
    class SettingsViewModelFactory(
        private val application: Application,
        private val jsGame: JsGame
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Ignores modelClass and always returns a new SettingsViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SettingsViewModel(application, jsGame) as T
        }
    }
}
