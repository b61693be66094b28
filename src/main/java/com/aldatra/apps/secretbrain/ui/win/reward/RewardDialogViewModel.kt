/*
 * Runs a reward dialog that grants hints, either the base amount from a claim click or twice that
 * amount from the rewarded-video callback. The UI is driven through LiveData values and one-shot
 * events that carry only null. After a delay read from remote config, the ready event fires. Both
 * claim paths add hints through the repository and then clear the reward-reached flag on the
 * progress reward manager. startClaimButtonCountdown must be called for the ready event to fire at
 * all.
 */
package com.aldatra.apps.secretbrain.ui.win.reward

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldatra.ads.rewarded.RewardedStatusCallback
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.core.progressreward.manager.ProgressRewardManager
import com.aldatra.utils.SingleLiveEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RewardDialogViewModel(
    application: Application,
    private val dataSourceRepository: DataSourceRepository,
    private val progressRewardManager: ProgressRewardManager,
    val rewardAmount: Int
) : BaseViewModel(application), RewardedStatusCallback {
    val claimButtonEnabled = MutableLiveData<Boolean>(false)
    val rewardAmountText = MutableLiveData<String>("")
    val claimButtonReadyEvent = SingleLiveEvent<Nothing?>()
    val claimStartedEvent = SingleLiveEvent<Nothing?>()
    val closeDialogEvent = SingleLiveEvent<Nothing?>()
    val doubleRewardClaimedEvent = SingleLiveEvent<Nothing?>()

    /**
     * Holds the latest countdown coroutine started by startClaimButtonCountdown.
     */
    private var countdownJob: Job? = null

    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.ProgressRewardScreen.instance

    fun startClaimButtonCountdown() {
        countdownJob = viewModelScope.launch {
            // Delay before the claim button becomes available comes from remote config
            val delaySeconds =
                Firebase.remoteConfig.getLong("claim_button_delay_seconds")
            // For example, a remote value of 3 gives delay(3000), and a value of 0 fires the ready
            // event at once.
            delay(TimeUnit.SECONDS.toMillis(delaySeconds))
            claimButtonReadyEvent.value = null
        }
    }

    fun onClaimClick() {
        claimStartedEvent.value = null
        trackEvent(MonitoringEvent.ClickClaimProgressReward.instance)
        // For example, with rewardAmount 5 the text becomes "+5".
        rewardAmountText.value = "+${rewardAmount}"
        // Inside this coroutine, the hints are added first, then the flag is cleared, and dismiss
        // runs last.
        viewModelScope.launch {
            dataSourceRepository.addHintsCount(rewardAmount)
            progressRewardManager.setRewardReached(false)
            dismiss()
        }
    }

    fun showRewardAfterVideoAndCloseDialog() {
        viewModelScope.launch {
            // Waits 1500 milliseconds before calling dismiss.
            delay(1500)
            dismiss()
        }
    }

    /** Claim x2: the fragment answers with the rewarded video. */
    fun onWatchVideoClick() {
        // The doubled hints are not added here; they arrive later through
        // onRewardedVideoAdRewarded.
        closeDialogEvent.value = null
    }

    // --- RewardedStatusCallback Implementation ---

    override fun onRewardedVideoAdShowFailed() {}

    override fun onRewardedAdLoaded() {}

    override fun onRewardedVideoAvailabilityChanged(isAvailable: Boolean) {}

    /**
     * placementName is ignored, and with rewardAmount 5 this path adds 10 hints.
     */
    override fun onRewardedVideoAdRewarded(placementName: String) {
        viewModelScope.launch {
            // Award the full amount, which is double the base amount
            dataSourceRepository.addHintsCount(rewardAmount * 2)
            progressRewardManager.setRewardReached(false)
            // Unlike onClaimClick, this path does not close the dialog itself.
            doubleRewardClaimedEvent.value = null
        }
    }

}
