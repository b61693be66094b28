/*
 * Builds the levels screen state for one game. A LevelsManager for that game supplies the current
 * level index and the level list as flows. These are combined into per-level display items,
 * wrapped into list entries (with two game cards first for BRAIN_OVER) and exposed as LiveData
 * along with a progress title and a scroll position. Level clicks and onFindDifferencesClick
 * resolve a level through a manager and navigate to the gameplay screen for that game. The nested
 * factory passes in the application and game type, since the view model takes constructor
 * arguments.
 */
package com.aldatra.apps.secretbrain.ui.levels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.apps.secretbrain.ui.common.toolbar.ToolbarHandler
import com.aldatra.apps.secretbrain.ui.levels.list.LevelBaseItem
import com.aldatra.apps.secretbrain.ui.levels.models.LevelState
import com.aldatra.apps.secretbrain.ui.levels.models.LevelViewItem
import com.aldatra.brain.over.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LevelsViewModel(
    application: Application,
    private val jsGame: JsGame,
) : BaseViewModel(application), ToolbarHandler {

    /**
     * The manager for this view model's game; every flow and level lookup here goes through it,
     * except in onFindDifferencesClick.
     */
    private val levelsManager = LevelsManager.create(application, jsGame)

    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.LevelsScreen.instance

    val toolbarTitle = MutableLiveData<String>(application.getString(R.string.levels_toolbar_title))

    /**
     * Recomputed on each emitted index; with index 4 and count 20 the text is "4/20".
     */
    val levelsProgressTitle: LiveData<String> =
        levelsManager.currentLevelIndexFlow.asLiveData().map {
            "$it" + "/" + levelsManager.count
        }

    /**
     * combine re-emits whenever either the index or the level list changes, so states stay in step
     * with progress.
     */
    val levelPageListData: LiveData<List<LevelBaseItem>> = combine(
        levelsManager.currentLevelIndexFlow,
        levelsManager.questionsFlow,
    ) { currentLevel, levels ->
        levels.map { level ->
            val state = when {
                // With current index 3, level 2 is PASSED, level 3 is CURRENT and level 4 falls
                // through to DISABLED.
                level.levelIndex < currentLevel -> LevelState.PASSED
                level.levelIndex == currentLevel -> LevelState.CURRENT
                else -> LevelState.DISABLED
            }
            // The redesigned decorations apply only to Find Differences with the remote flag on;
            // any other case gets the plain item with every decoration off.
            if (jsGame == JsGame.FIND_DIFFERENCES && isFDLevelsRedesign) {
                // Only the current level animates and gets the play icon with a 0.7 mask; passed
                // levels are unmasked; disabled ones show the lock, icon 0 and a full mask.
                LevelViewItem(
                    levelState = state,
                    visualLevelNumber = level.levelIndex + 1,
                    levelIndex = level.levelIndex,
                    isIconAnimationEnabled = state == LevelState.CURRENT,
                    isLockImageVisible = state == LevelState.DISABLED,
                    levelIconResId = when {
                        state == LevelState.CURRENT -> R.drawable.ic_play_game
                        state == LevelState.PASSED -> R.drawable.ic_game_played
                        else -> 0
                    },
                    isLevelMaskEnabled = state != LevelState.PASSED,
                    levelMaskTransparency = if(state == LevelState.CURRENT) 0.7f else 1f
                )
            } else {
                LevelViewItem(
                    levelState = state,
                    visualLevelNumber = level.levelIndex + 1,
                    levelIndex = level.levelIndex,
                    isIconAnimationEnabled = false,
                    isLockImageVisible = false,
                    levelIconResId = 0,
                    isLevelMaskEnabled = false,
                    levelMaskTransparency = 1f,
                )
            }
        }
    }.map { levels ->
        when (jsGame) {
            // The two game cards come before the levels, so level positions in this list are
            // shifted by 2.
            JsGame.BRAIN_OVER -> {
                arrayListOf<LevelBaseItem>(
                    LevelBaseItem.MergeDragons,
                ).apply {
                    add(LevelBaseItem.FindDifferences)
                    addAll(levels.map {
                        LevelBaseItem.LevelItem(it, JsGame.BRAIN_OVER)
                    })
                }
            }
            // This list holds only levels, so list positions equal level indices.
            JsGame.FIND_DIFFERENCES -> {
                arrayListOf<LevelBaseItem>().apply {
                    addAll(levels.map {
                        LevelBaseItem.LevelItem(it, JsGame.FIND_DIFFERENCES)
                    })
                }
            }
        }
    }.asLiveData()

    /**
     * The list position of the current level, which the list scrolls to; the game cards come first
     * in the quiz's list.
     */
    val levelCount: LiveData<Int> = levelPageListData.switchMap {
        // Re-subscribing on each new list emits the index again after the list it refers to; for
        // BRAIN_OVER, index 3 gives position 5.
        levelsManager.currentLevelIndexFlow.asLiveData()
    }.map { if (jsGame == JsGame.BRAIN_OVER) it + 2 else it }

    override fun onNavigationClick() = navigateBack()

    /**
     * Read once on first access and then kept for the view model's lifetime.
     */
    private val isFDLevelsRedesign: Boolean by lazy {
        // Boolean flag read through the remote config helper
        ConfigRepository.getInstance().getValue<Boolean>("is_fd_levels_redesign")
    }

    fun openLevel(levelIndex: Int) {
        // Read on every click, unlike the cached redesign flag.
        val isLevelClickAdsEnabled =
            ConfigRepository.getInstance().getValue<Boolean>("is_level_click_fullscreen_ads_enabled")
        // The title is set before dialogs is triggered, and navigation still follows in the same
        // call.
        if(isLevelClickAdsEnabled) {
            title.value = "LevelClick"
            dialogs.value = Unit
        }
        // The same levelIndex is resolved through the manager; only the destination differs by
        // game.
        when (jsGame) {
            JsGame.BRAIN_OVER -> {
                navigate(
                    LevelsFragmentDirections.actionLevelsFragmentToGamePlayFragment(
                        jsGame = jsGame,
                        gameLevel = levelsManager.getLevel(levelIndex),
                    )
                )
            }
            JsGame.FIND_DIFFERENCES -> {
                navigate(
                    LevelsFragmentDirections.actionLevelsFragmentToFdGamePlayFragment(
                        jsGame = jsGame,
                        gameLevel = levelsManager.getLevel(levelIndex),
                    )
                )
            }
        }
    }

    fun onFindDifferencesClick() {
        viewModelScope.launch {
            // A separate Find Differences manager is built so this works from any game's levels
            // screen, not just from its own.
            val levelsManager = LevelsManager.create(
                application = getApplication<Application>(),
                gameType = JsGame.FIND_DIFFERENCES,
            )
            // first() takes the current stored index and stops collecting.
            val level = levelsManager.currentLevelIndexFlow.first()
            // An index equal to count means every level is done; with count 30 and index 30 the
            // Find Differences levels list opens instead of a level.
            if (level < levelsManager.count) {
                navigate(
                    LevelsFragmentDirections.actionLevelsFragmentToFdGamePlayFragment(
                        jsGame = JsGame.FIND_DIFFERENCES,
                        gameLevel = levelsManager.getLevel(level),
                    )
                )
            } else {
                navigate(
                    LevelsFragmentDirections.actionLevelsFragmentToLevelsFragment(
                        JsGame.FIND_DIFFERENCES
                    )
                )
            }
        }
    }

    class LevelsViewModelFactory(
        private val application: Application,
        private val jsGame: JsGame,
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and a LevelsViewModel is always returned, so the cast holds only
         * when that class is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LevelsViewModel(
                application = application,
                jsGame = jsGame,
            ) as T
        }
    }
}
