/*
 * Holds the shop dialog's rewarded-ad state and serves as the ad manager's callback. Availability
 * starts from test mode or the SDK's current state, then follows the SDK's availability changes.
 * When a reward is granted, a hint is added through the repository and the dialog navigates back.
 * The nested factory supplies the repository for the given game.
 */
package com.aldatra.apps.secretbrain.ui.shop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.aldatra.ads.rewarded.RewardedStatusCallback
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.utils.AppUtils
import com.aldatra.utils.SingleLiveEvent
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.launch

class ShopDialogViewModel(
    application: Application,
    private val repository: DataSourceRepository,
    val jsGame: JsGame
) : BaseViewModel(application),
    RewardedStatusCallback {

    val viewCommands = SingleLiveEvent<ViewCommand>()
    val showAdEvent = SingleLiveEvent<Unit?>()
    // In test mode the reward counts as available even without a loaded video
    val rewardedAvailable = MutableLiveData<Boolean>(AppUtils.isTestMode(getApplication()) or IronSource.isRewardedVideoAvailable())

    override fun getMonitoringScreen(): MonitoringScreen {
        return MonitoringScreen.NeedHintScreen.instance
    }

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        // This replaces the initial value with the SDK's state, so the test-mode override lasts
        // only until the first availability change.
        rewardedAvailable.value = available
    }

    override fun onRewardedAdLoaded() {}

    override fun onRewardedVideoAdRewarded(placementName: String) {
        viewModelScope.launch {
            repository.incrementHintsCount()
        }.invokeOnCompletion {
            navigateBack()
        }
    }

    override fun onRewardedVideoAdShowFailed() {
    }

    class ShopDialogViewModelFactory(
        val application: Application,
        private val jsGame: JsGame
    ) :
        ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val repository = DataSourceRepository.getInstance(application, jsGame)
            // A ShopDialogViewModel is returned whatever modelClass is requested, so the cast
            // holds only when that class is the one asked for.
            return ShopDialogViewModel(application, repository, jsGame) as T
        }
    }

    abstract class ViewCommand {
        class DisplayToast(val message: String) : ViewCommand()
    }
}
