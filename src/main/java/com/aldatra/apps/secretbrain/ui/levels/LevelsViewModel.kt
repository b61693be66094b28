package com.aldatra.apps.secretbrain.ui.levels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.a_2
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
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LevelsViewModel(
    application: Application,
    private val jsGame: JsGame,
) : BaseViewModel(application), ToolbarHandler {

    private val levelsManager = LevelsManager.create(application, jsGame)

    override val monitoringScreen: MonitoringScreen
        get() = MonitoringScreen.LevelsScreen.instance

    val toolbarTitle = MutableLiveData<String>(application.getString(R.string.levels_toolbar_title))

    /**
     * This shows the raw currentLevel over the total level count, such as "3/50". The items below
     * instead show each level number plus 1.
     */
    val levelsProgressTitle: LiveData<String> =
        levelsManager.dataSourceRepository.currentLevel.asLiveData().map {
            "$it" + "/" + levelsManager.getAllLevels().size
        }

    /**
     * Levels below currentLevel count as passed, the equal one is current and the rest are
     * disabled. With currentLevel 3, levels 0 to 2 are passed and level 3 is current but shown as
     * "4", because levelNumber adds 1 to the number.
     */
    val levelPageListData: LiveData<List<LevelBaseItem>> = combine(
        levelsManager.dataSourceRepository.currentLevel,
        levelsManager.levels,
    ) { currentLevel, levels ->
        levels.map { level ->
            val state = when {
                level.number < currentLevel -> LevelState.PASSED
                level.number == currentLevel -> LevelState.CURRENT
                else -> LevelState.DISABLED
            }
            // This lambda runs only once the LiveData is observed, which is after construction. By
            // then the lazy delegate declared below already exists.
            if (jsGame == JsGame.FIND_DIFFERENCES && isFDLevelsRedesign) {
                LevelViewItem(
                    level = state,
                    levelNumber = level.number + 1,
                    levelId = level.number,
                    isGreen = state == LevelState.CURRENT,
                    isProgressVisible = state == LevelState.DISABLED,
                    iconResId = when {
                        // Only current and passed levels get an icon. Every other state passes 0.
                        state == LevelState.CURRENT -> R.drawable.ic_play_game
                        state == LevelState.PASSED -> R.drawable.ic_game_played
                        else -> 0
                    },
                    isSelectable = state != LevelState.PASSED,
                    alpha = if(state == LevelState.CURRENT) 0.7f else 1f
                )
            } else {
                // Without the redesign no item is selectable, highlighted or given an icon.
                LevelViewItem(
                    level = state,
                    levelNumber = level.number + 1,
                    levelId = level.number,
                    isGreen = false,
                    isProgressVisible = false,
                    iconResId = 0,
                    isSelectable = false,
                    alpha = 1f,
                )
            }
        }
    }.map { levels ->
        when (jsGame) {
            // The two fixed entries come first, so level items start at list position 2.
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
            JsGame.FIND_DIFFERENCES -> {
                arrayListOf<LevelBaseItem>().apply {
                    addAll(levels.map {
                        LevelBaseItem.LevelItem(it, JsGame.FIND_DIFFERENCES)
                    })
                }
            }
        }
    }.asLiveData()

    init {
        screenEvent.j(null)
    }

    private val isFDLevelsRedesign: Boolean by lazy {
        // Boolean flag read through the remote config helper
        ConfigRepository.getInstance().remoteConfig
        when (Boolean::class) {
            Boolean::class -> a_2.h("is_fd_levels_redesign")
            Long::class -> a_2.i("is_fd_levels_redesign")
            else -> Firebase.remoteConfig.f("is_fd_levels_redesign")
        } as Boolean
    }

    fun openLevel(levelIndex: Int) {
        ConfigRepository.getInstance().remoteConfig
        val isLevelClickAdsEnabled = when (Boolean::class) {
            Boolean::class -> a_2.h("is_level_click_fullscreen_ads_enabled")
            Long::class -> a_2.i("is_level_click_fullscreen_ads_enabled")
            else -> Firebase.remoteConfig.f("is_level_click_fullscreen_ads_enabled")
        } as Boolean
        // The ad event is emitted before navigation starts.
        if(isLevelClickAdsEnabled) {
            fullscreenAdEvent.j("LevelClick")
        }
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
            // This builds its own manager for FIND_DIFFERENCES, whatever jsGame this screen shows.
            val levelsManager = LevelsManager.create(
                application = getApplication<Application>(),
                gameType = JsGame.FIND_DIFFERENCES,
            )
            // Only the first emitted current level is read. Later changes are ignored.
            val level = levelsManager.dataSourceRepository.currentLevel.first()
            if (levelsManager.hasLevel(level)) {
                navigate(
                    LevelsFragmentDirections.actionLevelsFragmentToGamePlayFragment(
                        jsGame = JsGame.FIND_DIFFERENCES,
                        gameLevel = levelsManager.getLevel(level),
                    )
                )
            } else {
                // If no level exists at that number, the player is sent to the levels list instead
                // of a game.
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
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked, so this factory always returns a LevelsViewModel.
            return LevelsViewModel(
                application = application,
                jsGame = jsGame,
            ) as T
        }
    }
}
