/*
 * Drives a gameplay screen that shows a level as a web page and reacts to calls from that page.
 * loadLevel must run first: it sets the current level and publishes the page url, and many members
 * read that level through a non-null assertion. The hint button's behaviour comes from hintState,
 * which combines the stored hint count with the set of hinted levels. Spending a hint, or earning
 * one through a rewarded video, ends in navigation to the hint screen. The page's JavaScript
 * reports solved levels through WebAppInterface, which records analytics, stores the next level
 * index and opens the win screen.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.app.Application
import android.webkit.JavascriptInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.navigation.actions.ActionToWinLevelFragment
import app.analytics.event.ActionEvent
import app.analytics.event.GameEvent
import app.analytics.event.ScreenEvent
import app.ui.animation.SingleLiveEvent
import app.ui.popup.PopupListener
import app.ads.callback.Refreshable
import app.gameplay.nav.ActionGamePlayFragmentToHintFragment
import app.gameplay.nav.GamePlayNavDirections
import app.gameplay.nav.GamePlayOrientationListener
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.language.LevelLanguage
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.jscore.fdtutorial.FDTutorial
import com.aldatra.jscore.fdtutorial.FDTutorialManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Locale
import timber.log.Timber

/**
 * The tutorial base gets an FDTutorialManager built on levelsManager's repository, and that same
 * repository, so tutorial state and level progress share one store.
 */
class GamePlayViewModel(
    application: Application,
    val gamePlayManager: GamePlayManager,
    val levelsManager: LevelsManager,
) : GamePlayTutorialViewModel(application, FDTutorialManager(levelsManager.repository), levelsManager.repository),
    Refreshable, PopupListener {

    /** Ends a tutorial: the tutorial, and whether it goes at once. */
    val tutorialEndEvent = SingleLiveEvent<Pair<FDTutorial, Boolean>>()

    /**
     * Fires once for each hint click made with no hints left, from onHintClick's Skip case.
     */
    val rewardedVideoEvent = SingleLiveEvent<Unit>()
    /**
     * The level's page url with a lang parameter added, set by loadLevel.
     */
    val webUrl = SingleLiveEvent<String>()
    val currentGameLevel = MutableLiveData<GameLevel>()
    /**
     * Shown level numbers start at one: levelIndex 0 is passed to the string resource as 1.
     */
    val currentLevelTitle = currentGameLevel.map {
        application.getString(
            com.aldatra.brain.over.R.string.home_current_level_number,
            it.levelIndex + 1
        )
    }
    /**
     * Holds the flag last passed to setVisible.
     */
    val isLoading = MutableLiveData(false)
    val isInteractive = MutableLiveData(true)

    /** Question q21's listener: one at a time, disabled when this view model is cleared. */
    private var orientationListener: GamePlayOrientationListener? = null

    /**
     * Finish wins when the current level is already hinted, even at zero hints. Otherwise zero
     * hints give Skip, and any other count gives Progress with that count; for example, 3 hints
     * and an unhinted level give Progress(3). It reads currentLevel, so a level must be loaded
     * before this is observed.
     */
    val hintState = combine(
        gamePlayManager.repository.userHintsCountFlow,
        gamePlayManager.repository.questionsUsedHintsFlow,
    ) { hintCount, usedQuestions ->
        when {
            currentLevel.trackingLevelName in usedQuestions -> GamePlayNavDirections.Finish
            hintCount == 0 -> GamePlayNavDirections.Skip
            else -> GamePlayNavDirections.Progress(hintCount)
        }
    }.asLiveData()

    /**
     * True in the Finish and Skip states, false while hints remain for an unhinted level.
     */
    val hintEnabled = hintState.map { it == GamePlayNavDirections.Finish || it == GamePlayNavDirections.Skip }
    /**
     * Only the zero-hints state, Skip, makes this true.
     */
    val hintVisible = hintState.map { it == GamePlayNavDirections.Skip }

    /**
     * Only Progress shows a number: Progress(3) gives "3", and both other states give an empty
     * text.
     */
    val hintCountText = hintState.map {
        when (it) {
            GamePlayNavDirections.Finish -> ""
            GamePlayNavDirections.Skip -> ""
            is GamePlayNavDirections.Progress -> it.value.toString()
        }
    }

    /**
     * Throws if read before loadLevel has set a level.
     */
    val currentLevel: GameLevel
        get() = currentGameLevel.value!!

    /**
     * A screen event tagged with the current level, which sendScreen reports.
     */
    override fun getSettings(): ScreenEvent = ScreenEvent.GamePlayScreen(currentLevel)

    override fun sendScreen() = sendMonitoring(getSettings())

    /** The toolbar's back: Find Differences returns to its level list. */
    override fun refresh() {
        if (levelsManager.jsGame == JsGame.FIND_DIFFERENCES) {
            navigate(GamePlayFragmentDirections.ActionGamePlayFragmentFragmentToLevelsFragment(levelsManager.jsGame))
        } else navigateBack()
    }

    /**
     * Opens the hint screen for the current level without changing any hint counts.
     */
    fun sendLevelEvent() = dispatchLevelEvent(this)

    /**
     * Skipping a level moves on as solving it does.
     */
    fun skipLevel(gameLevel: GameLevel) = WebAppInterface().onQuestionComplete()

    fun onHintClick() {
        sendMonitoring(GameEvent.ClickHint(currentLevel))
        when (hintState.value) {
            // A hinted level shows its hint again, and with no hints left a video earns one.
            GamePlayNavDirections.Finish -> return dispatchLevelEvent(this)
            GamePlayNavDirections.Skip -> return rewardedVideoEvent.setValue(Unit)
            else -> Unit
        }
        // With onCancelling = false, the handler runs only once the job has finished, whether it
        // completed, failed or was cancelled. So the hint screen opens even if decreaseHintCount or
        // addQuestionHint throws. invokeImmediately runs it at once if the job has already
        // finished.
        viewModelScope.launch {
            // Spends one hint, then marks this level as hinted, which turns hintState into Finish
            // for it.
            gamePlayManager.decreaseHintCount()
            gamePlayManager.addQuestionHint(currentLevel.trackingLevelName)
        }.invokeOnCompletion { dispatchLevelEvent(this) }
    }

    fun loadLevel(gameLevel: GameLevel) {
        // Set first, because currentLevel and hintState read it.
        currentGameLevel.value = gameLevel
        val currentLanguageCode = Locale.getDefault().language
        // A device language with no LevelLanguage entry falls back to ENGLISH, e.g. "de" gives
        // "lang=" plus ENGLISH's code.
        val levelLanguage = LevelLanguage.values().find { it.code == currentLanguageCode }
            ?: LevelLanguage.ENGLISH
        // A url that already has parameters takes the language as one more.
        val separator = if ('?' in gameLevel.url) '&' else '?'
        webUrl.value = "${gameLevel.url}${separator}lang=${levelLanguage.code}"

        // Question q21 listens to the device orientation
        when (gameLevel.trackingLevelName) {
            "q21" -> {
                // Any listener from an earlier q21 load is disabled before it is replaced.
                orientationListener?.disable()
                orientationListener = GamePlayOrientationListener(this, getApplication())
                orientationListener?.enable()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        orientationListener?.disable()
    }

    override fun onShown() {

    }

    override fun onRewardedVideoAdRewarded() {
        sendMonitoring(ActionEvent.AdRewarded(currentLevel))
        val dispatchEventJob = viewModelScope.launch {
            // Marks the level as hinted without spending a hint, so later clicks on it reopen the
            // hint at no cost. The hint screen opens when the job ends, whatever its outcome.
            gamePlayManager.addQuestionHint(currentLevel.trackingLevelName)
        }
        dispatchEventJob.invokeOnCompletion { dispatchLevelEvent(this) }
    }

    override fun onDismissed() {}

    override fun setVisible(visible: Boolean) {
        // The visibility flag is stored as the loading state.
        isLoading.value = visible
    }

    /**
     * The page's JavaScript calls these methods off the main thread. Those that change state
     * launch in viewModelScope so the work runs on the main thread.
     */
    inner class WebAppInterface {
        @JavascriptInterface
        fun onQuestionComplete() {
            Timber.d("onQuestionComplete")
            viewModelScope.launch {
                // Waits one second before acting on the completed level.
                delay(1000)
                // Captured before the nested launch, so analytics, the stored index and the win
                // screen all use the level that was completed.
                val currentGameLevel = currentLevel
                // The by-five event is sent only when it marks a fifth level, while LevelPassed is
                // sent every time.
                ActionEvent.LevelPassedByFive(currentGameLevel).also {
                    if (it.isFifthLevel) sendMonitoring(it)
                }
                sendMonitoring(ActionEvent.LevelPassed(currentGameLevel))
                viewModelScope.launch {
                    // On the last level the stored index goes one past it, so a last level of
                    // index 9 stores 10. Otherwise the index comes from getLevel(index + 1). The
                    // win screen opens once the update job ends, even if the update failed.
                    levelsManager.repository.updateCurrentLevelIndex(if (levelsManager.isLastLevel(currentGameLevel)) {
                        currentGameLevel.levelIndex + 1
                    } else {
                        levelsManager.getLevel(currentGameLevel.levelIndex + 1).levelIndex
                    })
                }.invokeOnCompletion { navigate(ActionToWinLevelFragment(currentGameLevel, levelsManager.jsGame)) }
            }
        }

        @JavascriptInterface
        fun onWrongClick() {
            Timber.d("onWrongClick")
        }

        /** A Find Differences page tells how many differences it holds. */
        @JavascriptInterface
        fun amountDiffForFind(amount: Int) {
            Timber.d("amountDiffForFind $amount")
        }

        /** A difference was found: it ends the difference tutorial, which points at one. */
        @JavascriptInterface
        fun onDifferenceClick() {
            viewModelScope.launch {
                // Only a showing difference tutorial is ended; any other difference click does
                // nothing here.
                if (isTutorialShowing && tutorialLiveData.value == FDTutorial.DifferenceTutorial) {
                    isTutorialShowing = false
                    trackAction(MonitoringAction.TutorialDifferenceSelected)
                    markDifferenceTutorialShowed()
                    tutorialEndEvent.value = FDTutorial.DifferenceTutorial to false
                }
            }
        }
    }

    /**
     * Builds the view model with the LevelsManager instance for jsGame, which is BRAIN_OVER by
     * default. The result is cast to T whatever class is asked for.
     */
    class GamePlayViewModelFactory(
        private val application: Application,
        private val gamePlayManager: GamePlayManager,
        private val jsGame: JsGame = JsGame.BRAIN_OVER,
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T = GamePlayViewModel(
            application,
            gamePlayManager,
            LevelsManager.getInstance(application, jsGame)
        ) as T
    }

    companion object {
        /**
         * Shared by sendLevelEvent, onHintClick and onRewardedVideoAdRewarded to open the hint
         * screen for vm's current level.
         */
        private fun dispatchLevelEvent(vm: GamePlayViewModel) = vm.navigate(
            ActionGamePlayFragmentToHintFragment(
                vm.currentLevel
            )
        )
    }
}
