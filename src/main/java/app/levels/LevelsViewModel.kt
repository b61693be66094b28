/*
 * Builds the state of the level selection screen from LevelsManager's flows and turns taps into
 * navigation. The levels list is recomputed whenever either the current level index or the
 * question list changes, while progressText and levelCount follow the index alone. Taps on
 * unlocked levels navigate to gameplay with the matching GameLevel, and refresh leaves the screen.
 */
package app.levels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.ads.callback.Refreshable
import app.analytics.event.ScreenEvent
import app.base.viewmodel.BaseViewModel
import app.levels.item.LevelViewItem
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.apps.secretbrain.ui.levels.models.LevelState
import com.aldatra.brain.over.R
import kotlinx.coroutines.flow.combine

class LevelsViewModel(application: Application) :
    BaseViewModel(application),
    Refreshable,
    LevelClickListener {

    private val levelsManager = LevelsManager.getInstance(application)

    val toolbarTitle = MutableLiveData(application.getString(R.string.levels_toolbar_title))

    // One item per question; levels after the current one are locked
    val levels: LiveData<List<LevelViewItem>> = combine(
        levelsManager.currentLevelIndexFlow,
        levelsManager.questionsFlow,
    ) { currentLevelIndex, questions ->
        questions.indices.map { index ->
            LevelViewItem(
                levelState = when {
                    // With current index 2, levels 0 and 1 are PASSED, 2 is CURRENT, and 3
                    // onward are DISABLED.
                    index < currentLevelIndex -> LevelState.PASSED
                    index == currentLevelIndex -> LevelState.CURRENT
                    else -> LevelState.DISABLED
                },
                visualLevelNumber = index + 1,
                levelIndex = index,
            )
        }
    }
        .asLiveData()

    /**
     * Shows the current index over levelsManager.count, so with index 3 and a count of 10 the text
     * is 3/10, the number of passed levels.
     */
    val progressText: LiveData<String> = levelsManager
        .currentLevelIndexFlow
        .asLiveData()
        .map { currentLevelIndex ->
            "${currentLevelIndex}/${levelsManager.count}"
        }

    /**
     * Emits the current level index, switching to a new LiveData of currentLevelIndexFlow each
     * time levels emits; the map passes values through unchanged.
     */
    val levelCount: LiveData<Int> = levels.switchMap {
        levelsManager.currentLevelIndexFlow.asLiveData()
    }.map { it }

    override fun onLevelClick(item: LevelViewItem) {
        // Passed and current levels open; taps on DISABLED levels do nothing.
        if (item.levelState != LevelState.DISABLED) {
            navigate(LevelsToGamePlayDirections(levelsManager.getLevel(item.levelIndex)))
        }
    }

    override fun refresh() {
        navigateBack()
    }

    override fun getSettings(): ScreenEvent = ScreenEvent.LevelsScreen
}
