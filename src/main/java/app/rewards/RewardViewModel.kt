/*
 * Runs a three-gift reward screen: the first tap sets every claimed flag and opens the tapped
 * gift, and each later gift opens only after a rewarded video pays out. Taps and ad rewards both
 * end in updateRewards, which moves a gift from its claimed flag to its used flag, records it in
 * claimedRewards and reports how many are open. pendingShow and the last emitted video index link
 * a tap, the ad reward and the screen becoming visible again.
 */
package app.rewards

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.analytics.event.ActionEvent
import app.analytics.event.ScreenEvent
import app.base.viewmodel.BaseViewModel
import app.ui.animation.SingleLiveEvent
import app.dailyreward.store.DailyRewardManager
import app.ui.popup.PopupListener
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository

class RewardViewModel(
    application: Application,
    val dailyRewardManager: DailyRewardManager,
    val dataSourceRepository: DataSourceRepository
) :
    BaseViewModel(application), PopupListener {

    /**
     * Ignores modelClass and always builds a RewardViewModel from the getInstance results.
     */
    class RewardViewModelFactory(val application: Application) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return RewardViewModel(
                application,
                DailyRewardManager.getInstance(application),
                DataSourceRepository.getInstance(application)
            ) as T
        }
    }

    /**
     * Set on the first tap, so later taps go through a rewarded video.
     */
    var initialized = false
    /**
     * True from a video request until its reward arrives; setVisible re-requests while it holds.
     */
    var pendingShow = false

    val rewardCommand = SingleLiveEvent<Int>()
    val showRewardedVideoCommandLiveData = SingleLiveEvent<Int>()

    val reward0Claimed = MutableLiveData(false)
    val reward1Claimed = MutableLiveData(false)
    val reward2Claimed = MutableLiveData(false)

    val reward0Used = MutableLiveData(false)
    val reward1Used = MutableLiveData(false)
    val reward2Used = MutableLiveData(false)
    val musicVolume = MutableLiveData(0.7f)
    val soundVolume = MutableLiveData(0f)

    val rewardLive: LiveData<Boolean> = dailyRewardManager.rewardClaimed.asLiveData()
    /**
     * Keys 0..2 record opened gifts; the true values are counted for GiftOpened.
     */
    val claimedRewards = hashMapOf<Int, Boolean>(0 to false, 1 to false, 2 to false)

    val rewardClaimedLive = MutableLiveData(false)

    override fun getSettings(): ScreenEvent {
        return ScreenEvent.LevelsCompletedScreen
    }

    /**
     * Example: a first tap on 1 opens gift 1 and sends GiftOpened(1); a later tap on 0 only
     * requests a video for 0.
     */
    fun onRewardClicked(index: Int) {
        rewardCommand.value = index
        val list = listOf(reward0Claimed, reward1Claimed, reward2Claimed)
        if (!initialized) {
            list.forEach { it.value = true }
            initialized = true
            updateRewards(index)
        } else {
            // An index outside 0..2 has no entry, so no video is requested.
            if (claimedRewards[index] == false) {
                pendingShow = true
                showRewardedVideoCommandLiveData.value = index
            }
        }
    }

    override fun onRewardedVideoAdRewarded() {
        // Falls back to gift 0 if no video index was ever emitted.
        val index = showRewardedVideoCommandLiveData.value ?: 0
        updateRewards(index)
        pendingShow = false
    }

    fun updateRewards(index: Int) {
        val list =
            listOf(reward0Claimed to reward0Used, reward1Claimed to reward1Used, reward2Claimed to reward2Used)

        // Only a gift whose claimed flag is still true opens, so repeating an index changes
        // nothing but still sends an event.
        list.forEachIndexed { i, pair ->
            val claimed = pair.first
            if (claimed.value == true) {
                if (i == index) {
                    claimed.value = false
                    val liveData = pair.second
                    liveData.value = true
                    claimedRewards[index] = true
                    rewardClaimedLive.value = true
                }
            }
        }
        // Example: {0:true, 1:true, 2:false} gives GiftOpened(2).
        var claimedCount = 0
        if (claimedRewards.isNotEmpty()) {
            val iterator = claimedRewards.entries.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next().value
                if (value) claimedCount++
            }
        }
        sendMonitoring(ActionEvent.GiftOpened(claimedCount))
    }

    override fun onShown() {

    }

    override fun onDismissed() {

    }

    override fun setVisible(visible: Boolean) {
        // Re-emits the pending index when the screen becomes visible, so the video request is made
        // again.
        if (visible && pendingShow) {
            val index = showRewardedVideoCommandLiveData.value
            showRewardedVideoCommandLiveData.value = index
        }
    }

}
