/*
 * Backs the screen shown after a level is won. It exposes a random reward title, an ad loading
 * flag, a review-prompt flag derived from the current level index and a daily reward countdown as
 * LiveData. One-shot work goes out through navigationCommands as ActivityCommand blocks, which the
 * observer runs with its Activity; init queues one on certain levels to start the in-app review
 * flow. As a PopupListener it receives ad callbacks: setVisible toggles isAdLoading, and a
 * rewarded video grants a hint through the repository. The nested factory builds all collaborators
 * from the Application and JsGame.
 */
package com.aldatra.apps.secretbrain.ui.win

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui.popup.PopupListener
import app.analytics.event.ActionEvent
import app.analytics.event.ScreenEvent
import app.base.viewmodel.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import app.ui.animation.SingleLiveEvent
import app.review.ReviewManagerProvider
import app.review.ReviewRequestListener
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.apps.secretbrain.ui.dailyreward.data.DailyRewardManager
import app.ui.winlevel.reward.RandomRewardTitleSource
import app.ui.winlevel.reward.RewardTitleSource
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

@OptIn(FlowPreview::class)
class WinLevelViewModel(
    application: Application,
    val gameLevel: GameLevel,
    gameRewardTitleProvider: RewardTitleSource,
    val levelsManager: LevelsManager,
    val reviewManager: ReviewManagerProvider,
    private val dataSourceRepository: DataSourceRepository,
    private val dailyRewardManager: DailyRewardManager,
) :
    BaseViewModel(application), PopupListener {
    val navigationCommands = SingleLiveEvent<WinCommand>()
    /**
     * The title is picked once, when the ViewModel is created, so it stays the same across
     * configuration changes.
     */
    val rewardTitle = MutableLiveData(gameRewardTitleProvider.getRandomRewardTitle())

    val rewardedAdEvents = SingleLiveEvent<Unit>()
    val isAdLoading = MutableLiveData(false)


    /**
     * The index is zero-based, so this is true from the fifth level on: an index of 4 gives true
     * and 3 gives false.
     */
    val showReviewPrompt = levelsManager.currentLevelIndexFlow.asLiveData().map { currentIndex -> currentIndex >= 4 }

    /**
     * An unclaimed reward yields a single 0. flatMapConcat handles each rewardClaimed value only
     * after the previous inner flow completes.
     */
    val dailyRewardDurationMs =
        dailyRewardManager.rewardClaimed.flatMapConcat { rewardClaimed ->
            if (rewardClaimed) {
                DailyRewardManager.durationFlow()
            } else {
                flowOf(0L)
            }
        }.asLiveData()


    init {
        // Ask for an in-app review after the 9th and the 50th level
        val levelIndex = gameLevel.levelIndex + 1
        // levelIndex is shifted by one, so a gameLevel.levelIndex of 8 matches 9 here.
        if (levelIndex == 9 || levelIndex == 50) {
            navigationCommands.value = WinCommand.ActivityCommand { activity ->
                Timber.d("startInAppReview isInAppReviewAvailable = true")
                // The review request completes asynchronously; ReviewRequestListener gets the
                // result together with the Activity passed to the block.
                val manager = reviewManager.reviewManager
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener(ReviewRequestListener(reviewManager, activity))
            }
        }
    }

    override fun setVisible(visible: Boolean) {
        // The popup's visibility is mirrored into isAdLoading.
        isAdLoading.value = visible
    }

    override fun getSettings(): ScreenEvent = ScreenEvent.WinLevelScreen(gameLevel)
    override fun onShown() {
    }

    override fun onRewardedVideoAdRewarded() {
        sendMonitoring(ActionEvent.AdRewardedWinLevel(gameLevel))
        // The hint increment runs in viewModelScope, so it is cancelled if the ViewModel is
        // cleared before it finishes.
        viewModelScope.launch {
            dataSourceRepository.incrementHintsCount()
        }
    }

    override fun onDismissed() {
    }

    sealed class WinCommand {
        /**
         * Carries work that needs an Activity, which the ViewModel does not hold; the observer
         * supplies it when it runs the block.
         */
        class ActivityCommand(val block: (Activity) -> Unit) : WinCommand()
    }


    class WinLevelViewModelFactory(
        private val application: Application,
        private val gameLevel: GameLevel,
        private val jsGame: JsGame,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and the result is cast unchecked, so this factory only serves
         * WinLevelViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val rewardTitleProvider = RandomRewardTitleSource(application.resources)
            val reviewManager = ReviewManagerProvider(application)
            return WinLevelViewModel(
                application,
                gameLevel,
                rewardTitleProvider,
                LevelsManager.getInstance(application, jsGame),
                reviewManager,
                DataSourceRepository.getInstance(application, jsGame),
                DailyRewardManager.getInstance(application)
            ) as T
        }
    }
}
