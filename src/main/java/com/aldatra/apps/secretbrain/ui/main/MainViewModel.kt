/*
 * Supplies the home screen's state as LiveData built from the level and daily reward managers'
 * flows, plus a one-shot navigationEvents signal for the fragment. Creating the view model also
 * starts loading questions through LevelsRepository in its scope. The nested ForceOpenGameCommand
 * turns a shortcut extra string into the game to open.
 */
package com.aldatra.apps.secretbrain.ui.main

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.event.ScreenEvent
import app.base.viewmodel.BaseViewModel
import app.ui.animation.SingleLiveEvent
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsRepository
import com.aldatra.apps.secretbrain.ui.dailyreward.data.DailyRewardManager
import com.aldatra.brain.over.R
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
class MainViewModel(application: Application) : BaseViewModel(application) {

    override fun getSettings(): ScreenEvent = ScreenEvent.HomeScreen

    val navigationEvents: SingleLiveEvent<Unit> = SingleLiveEvent()

    val levelsManager = LevelsManager.getInstance(application)
    private val dailyRewardManager = DailyRewardManager.getInstance(application)

    val currentLevel: LiveData<Int> = levelsManager.currentLevelIndexFlow.asLiveData()
    /**
     * Level indices are zero-based, so index 0 shows as level 1 in the formatted string.
     */
    val currentLevelLabel: LiveData<String> = currentLevel.map { index ->
        application.getString(R.string.home_current_level_number, index + 1)
    }
    /**
     * True from index 2 on, that is, once the third level is current.
     */
    val levelTwoReached: LiveData<Boolean> = levelsManager.currentLevelIndexFlow
        .asLiveData()
        .map { level -> level >= 2 }
    /**
     * Until the reward is claimed the duration is 0 ms, the open-gift state; after that it counts
     * down to the next day in 10 s steps.
     */
    val dailyRewardDurationMs: LiveData<Long> = dailyRewardManager.rewardClaimed
        .flatMapConcat { claimed ->
            if (claimed) DailyRewardManager.durationFlow()
            else flowOf(0L)
        }
        .asLiveData()

    init {
        // Launched in viewModelScope, so the fetch is cancelled if the view model is cleared
        // before it completes.
        viewModelScope.launch {
            LevelsRepository.fetchQuestions(application)
        }
    }

    /** A launcher shortcut's game, named by the shortcut's extra. */
    sealed class ForceOpenGameCommand {
        object BrainOver : ForceOpenGameCommand()
        object MergeDragons : ForceOpenGameCommand()

        companion object {
            /**
             * Name of the intent extra that MainActivity reads on a fresh launch.
             */
            const val SHORTCUT_EXTRAS = "com.aldatra.brain.over.ShortcutExtras"

            /**
             * A null or unrecognised extra yields null, which MainActivity skips without opening a
             * game.
             */
            fun fromShortcut(extra: String?): ForceOpenGameCommand? = when (extra) {
                "brain_over" -> BrainOver
                "merge_dragons" -> MergeDragons
                else -> null
            }
        }
    }
}
