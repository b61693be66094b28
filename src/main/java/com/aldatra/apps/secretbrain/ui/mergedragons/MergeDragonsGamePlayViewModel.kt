/*
 * Runs the gameplay screen of a tile-merging game. It builds the booster config and reads or
 * writes booster counts, unlock flags, high score and saved game state through
 * MergeDragonsRepository. It turns taps into tooltip, pick-mode, undo or navigation events for the
 * view. A booster tap checks the unlock flag, then whether the game allows the move. It then
 * spends a stored booster, or, with none left, opens the add-booster screen when an ad or network
 * is present. The rewarded-video callbacks finish that path by granting pendingRewardBooster, or,
 * when nothing is pending, by clearing the game-over flag and firing an undo.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.billingRepository
import com.aldatra.ads.rewarded.RewardedStatusCallback
import com.aldatra.apps.secretbrain.NavGraphDirections
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.ui.common.toolbar.ToolbarHandler
import com.aldatra.apps.secretbrain.ui.mergedragons.data.RewardBoosterInfo
import com.aldatra.brain.over.R
import com.aldatra.core.view.booster.BoosterConfigManager
import com.aldatra.core.view.booster.BoosterViewType
import com.aldatra.utils.AppUtils
import com.aldatra.utils.SingleLiveEvent
import com.ironsource.mediationsdk.IronSource
import com.dralelia.dragons.data.MergeDragonsRepository
import com.dralelia.dragons.game.GameState
import com.dralelia.dragons.game.MainGame
import com.dralelia.dragons.game.MainView
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements RewardedStatusCallback, so rewarded-video results arrive straight into this view
 * model and change booster counts or undo state.
 */
class MergeDragonsGamePlayViewModel(application: Application) : BaseViewModel(application),
    ToolbarHandler, RewardedStatusCallback {

    val boostersLoadedEvent = SingleLiveEvent<Boolean>()

    /**
     * Not assigned in this class; it is read once when a video rewards, and cleared after the
     * grant, on show failure, on a new game and when leaving.
     */
    var pendingRewardBooster: RewardBoosterInfo? = null

    /**
     * Assigned only inside the init coroutine; methods that read it before then throw
     * UninitializedPropertyAccessException.
     */
    lateinit var boostersConfigManager: BoosterConfigManager

    init {
        viewModelScope.launch {
            // The manager is built before boostersLoadedEvent fires, so observers of that event
            // can call getBoosterCount without touching an unassigned property.
            boostersConfigManager = BoosterConfigManager(ConfigRepository.getInstance().getBoostersConfig())

            boostersLoadedEvent.value = true

            // The tutorial opens once: the flag is written right after navigating, so backing out
            // of the tutorial still counts as shown.
            if (!MergeDragonsRepository.getMergeDragonsTutorialShowed()) {
                navigate(ActionOnlyNavDirections(R.id.action_merge_dragons_to_tutorial))
                MergeDragonsRepository.setMergeDragonsTutorialShowed()
            }
        }
    }

    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.MergeDragonsGameplayScreen.instance

    /**
     * The pending reward is dropped first, so a video that rewards after this finds nothing to
     * grant.
     */
    override fun onNavigationClick() {
        clearPendingState()
        analytics.logEvent("MergeDragonsGameOver")
        navigateBack()
    }

    fun onActionClick() {
    }

    /** Leaving the game drops a booster that waits for its video. */
    private fun clearPendingState() {
        pendingRewardBooster = null
    }

    /**
     * Collected only while the LiveData has an active observer; the value is the stored count of
     * back boosters.
     */
    val backBoosterCount = MergeDragonsRepository.boosterMovesFlow.asLiveData()

    val cleanBoosterCount = MergeDragonsRepository.boosterCleanCountFlow.asLiveData()

    /**
     * Starts from a one-time check of IronSource; later values come only from
     * onRewardedVideoAvailabilityChanged.
     */
    val rewardedVideoAvailable = MutableLiveData(IronSource.isRewardedVideoAvailable())

    val undoEvent = SingleLiveEvent<Void>()
    val navigationEvent = SingleLiveEvent<NavigationEvents>()
    val moveBackTooltipEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val cleanTooltipEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val pickModeEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * The balance shown is the stored high score, not the current game's score.
     */
    val balance = MergeDragonsRepository.highScoreFlow.asLiveData(viewModelScope.coroutineContext)

    override fun onRewardedAdLoaded() {
        // no-op
    }

    override fun onRewardedVideoAdRewarded(placementName: String) {
        viewModelScope.launch {
            val reward = pendingRewardBooster

            // With no booster waiting, the reward pays for an undo: the game-over flag resets so
            // the dialog may show again, and undoEvent fires.
            if (reward == null) {
                gameOverDialogShown = false
                undoEvent.value = null
                return@launch
            }

            trackAction(MonitoringAction.BoosterAdRewarded)

            // For example, 2 clean boosters plus a reward of 3 stores 5.
            addBoosters(reward.rewardBoostersType, reward.rewardBoostersCount)

            // Cleared only after the count is written, then the enabled flags are refreshed from
            // the new counts.
            pendingRewardBooster = null
            refreshBoosterStatus()
        }
    }

    override fun onRewardedVideoAdShowFailed() {
        pendingRewardBooster = null
    }

    override fun onRewardedVideoAvailabilityChanged(available: Boolean) {
        rewardedVideoAvailable.value = available
    }

    override fun onResume() {
        super.onResume()

        viewModelScope.launch {
            // resumeEvent fires one second after resume rather than at once.
            delay(1000)
            resumeEvent.value = null
        }
    }

    /**
     * Reads the current count from the first emission of the flow and stores count plus the added
     * amount.
     */
    suspend fun addBoosters(boosterType: BoosterViewType, count: Int) {
        when (boosterType) {
            BoosterViewType.Clean -> MergeDragonsRepository.setMergeDragonsBoosterCleanCount(
                MergeDragonsRepository.boosterCleanCountFlow.first() + count)
            BoosterViewType.Back -> MergeDragonsRepository.setMergeDragonsBoosterMoves(
                MergeDragonsRepository.boosterMovesFlow.first() + count)
        }
    }

    suspend fun addDefaultBoosters(boosterType: BoosterViewType) {
        when (boosterType) {
            BoosterViewType.Back -> {
                // Without a config entry, Back falls back to 3 and Clean to 1; with 0 stored and
                // no entry, Back becomes 3.
                val toAdd = boostersConfigManager.findConfig(BoosterViewType.Back)?.countOnStart ?: 3
                val current = MergeDragonsRepository.boosterMovesFlow.first()
                MergeDragonsRepository.setMergeDragonsBoosterMoves(current + toAdd)
            }

            BoosterViewType.Clean -> {
                val toAdd =
                    boostersConfigManager.findConfig(BoosterViewType.Clean)?.countOnStart ?: 1
                val current = MergeDragonsRepository.boosterCleanCountFlow.first()
                MergeDragonsRepository.setMergeDragonsBoosterCleanCount(current + toAdd)
            }
        }
    }

    fun markBoosterMovesBackAvailable() {
        viewModelScope.launch {
            MergeDragonsRepository.setMergeDragonsBoosterMovesAvailable()
        }
    }

    fun markBoosterCleanAvailable() {
        viewModelScope.launch {
            MergeDragonsRepository.setMergeDragonsBoosterCleanAvailable()
        }
    }


    /**
     * Checks run in order: unlocked, then the game allows clearing, then the pick state, then the
     * stored count.
     */
    fun onClearTileClick(game: MainGame) {
        viewModelScope.launch {
            val isAvailable = MergeDragonsRepository.boosterCleanAvailableFlow.first()
            if (!isAvailable) {
                cleanTooltipEvent.value = R.string.md_tooltip_use_booster_clean_not_unlock
                return@launch
            }

            if (!game.canClearTile()) {
                cleanTooltipEvent.value = R.string.md_tooltip_use_booster_clean_not_available
                return@launch
            }

            // A tap while already picking leaves pick mode instead of spending anything.
            if (game.view.touchState == MainView.TouchState.PICK) {
                pickModeEvent.value = false
            } else {
                val cleanCount = MergeDragonsRepository.boosterCleanCountFlow.first()

                // With no boosters, the tooltip only shows when neither a rewarded video nor a
                // network connection is present; otherwise the add-booster screen opens.
                if (cleanCount <= 0) {
                    val hasNetwork = AppUtils.isNetworkConnected(getApplication())
                    val isAdAvailable = IronSource.isRewardedVideoAvailable()

                    if (!isAdAvailable && !hasNetwork) {
                        cleanTooltipEvent.value = R.string.tooltip_no_internet_connection
                        return@launch
                    }
                }

                if (cleanCount > 0) {
                    pickModeEvent.value = true
                } else {
                    val boosterType = BoosterViewType.Clean
                    // The amount offered comes from the config manager with 1 as the first
                    // argument for Clean, the same call getBoosterCount makes.
                    val count = boostersConfigManager.getOneTimeIncrement(1, boosterType)

                    navigate(
                        MergeDragonsFragmentDirections
                            .actionMergeDragonsToAddBooster(
                                count,
                                boosterType
                            )
                    )
                }
            }
        }
    }

    fun onConfirmPickTileClick(game: MainGame) {
        viewModelScope.launch {
            // Outside pick mode the confirm only turns pick mode off.
            if (game.view.touchState != MainView.TouchState.PICK) {
                pickModeEvent.value = false
            } else {
                // A clean booster is spent only when a tile is actually picked.
                if (game.pickedTile != null) {
                    MergeDragonsRepository.decrementMergeDragonsBoosterCleanCount()
                    navigationEvent.value = null
                }
            }
        }
    }

    /**
     * canUndo comes from the caller; this method only checks the unlock flag and the stored count.
     */
    fun onUndoClicked(canUndo: Boolean) {
        viewModelScope.launch {
            val isUndoAvailable = MergeDragonsRepository.boosterMovesAvailableFlow.first()
            if (!isUndoAvailable) {
                moveBackTooltipEvent.value = R.string.md_tooltip_use_booster_move_back_not_unlock
                return@launch
            }
            if (!canUndo) {
                moveBackTooltipEvent.value = R.string.md_tooltip_use_booster_move_back_not_available
                return@launch
            }

            // As with the clean booster, a zero count opens the add-booster screen unless both ads
            // and network are missing.
            val movesCount = MergeDragonsRepository.boosterMovesFlow.first()
            if (movesCount <= 0) {
                val hasNetwork = AppUtils.isNetworkConnected(getApplication())
                val isAdAvailable = IronSource.isRewardedVideoAvailable()

                if (!isAdAvailable && !hasNetwork) {
                    moveBackTooltipEvent.value = R.string.tooltip_no_internet_connection
                    return@launch
                }
            }

            if (movesCount <= 0) {
                val boosterType = BoosterViewType.Back
                val count = boostersConfigManager.getOneTimeIncrement(2, boosterType)

                navigate(
                    MergeDragonsFragmentDirections.actionMergeDragonsToAddBooster(
                        count,
                        boosterType
                    )
                )
            } else {
                // The booster is spent before undoEvent fires, so the view acts on an already
                // lowered count.
                MergeDragonsRepository.decrementMergeDragonsBoosterMoves()
                undoEvent.value = null
            }
        }
    }

    fun openDragonAchievedDialog(heroCount: Int, type: BoosterViewType) {
        viewModelScope.launch {
            // Waits 200 ms before opening the reward dialog.
            delay(200)
            val action = NavGraphDirections.toMergeDragonsClaimRewardDialogFragment(heroCount, type)
            navigate(action)
        }
    }

    /** Saved on pause, which may be the screen's last moment: the write outlives the view model. */
    fun saveGameState(state: GameState) {
        // The high score is written as well, so a score reached in an unfinished game is kept.
        updateHighScore(state.score)
        viewModelScope.launch(NonCancellable) {
            MergeDragonsRepository.setMergeDragonsGameState(state)
        }
    }

    /**
     * NonCancellable keeps this write running after viewModelScope is cancelled.
     */
    fun updateHighScore(score: Long) {
        viewModelScope.launch(NonCancellable) {
            MergeDragonsRepository.updateMergeDragonsHighScore(score)
        }
    }

    /**
     * Matches the amounts offered on the add-booster screen: first argument 2 for Back and 1 for
     * Clean.
     */
    fun getBoosterCount(boosterType: BoosterViewType) = when (boosterType) {
        BoosterViewType.Back -> boostersConfigManager.getOneTimeIncrement(
            2,
            boosterType
        )

        BoosterViewType.Clean -> boostersConfigManager.getOneTimeIncrement(
            1,
            boosterType
        )
    }

    /** Whether a booster can be used now; null until the boosters are initialised. */
    val moveBackEnabledStatus = MutableLiveData<Boolean>()
    /**
     * Set only by refreshBoosterStatus and onBoosterClearActivated; true while the clean count is
     * above zero.
     */
    val cleanEnabledStatus = MutableLiveData<Boolean>()
    /**
     * Fires after a clean booster has been spent.
     */
    val onClearCellRemoved = SingleLiveEvent<Unit>()

    /**
     * Keeps showGameOverDialog from opening the dialog twice; reset by hide, a reward with no
     * pending booster, a back booster, a new game and a free undo.
     */
    private var gameOverDialogShown = false

    /** No move is left: the player may undo the last move for a video, or finish. */
    fun showGameOverDialog() {
        if (gameOverDialogShown) return
        gameOverDialogShown = true
        navigate(ActionOnlyNavDirections(R.id.action_merge_dragons_to_game_over_or_undo))
    }

    fun hideGameOverDialog() {
        gameOverDialogShown = false
    }

    /** The game has no clock to restart: continuing brings the boosters' state up to date. */
    fun resumeTimer() = refreshBoosterStatus()

    fun onNewGame() {
        gameOverDialogShown = false
        pendingRewardBooster = null
    }

    /**
     * Takes only the first emission of the premium flow.
     */
    suspend fun isNoAdsPurchased(): Boolean = getApplication<Application>().billingRepository.isPremium().first()

    suspend fun getGameState(): GameState? = MergeDragonsRepository.getMergeDragonsGameState()

    /**
     * Enabled here means a count above zero; the unlock flag is not checked.
     */
    suspend fun isBackBoosterEnabled() = MergeDragonsRepository.boosterMovesFlow.first() > 0

    suspend fun isCleanBoosterEnabled() = MergeDragonsRepository.boosterCleanCountFlow.first() > 0

    /**
     * Gives the boosters of the config's start count the first time, then mirrors whether each
     * can be used. An undo that is at hand leaves the game-over state.
     */
    suspend fun initBoosters(undoRemaining: Int, undoField: Array<IntArray>?, freeUndo: Boolean) {
        // A false unlock flag marks the first run: the flag is set, the start count is added once
        // and the intro tooltip shows; later runs skip this.
        if (!MergeDragonsRepository.boosterMovesAvailableFlow.first()) {
            MergeDragonsRepository.setMergeDragonsBoosterMovesAvailable()
            addDefaultBoosters(BoosterViewType.Back)
            moveBackTooltipEvent.value = R.string.md_tooltip_use_booster_move_back
        }
        if (!MergeDragonsRepository.boosterCleanAvailableFlow.first()) {
            MergeDragonsRepository.setMergeDragonsBoosterCleanAvailable()
            addDefaultBoosters(BoosterViewType.Clean)
            cleanTooltipEvent.value = R.string.md_tooltip_use_booster_clean
        }
        // A free undo clears the game-over flag so the dialog can show again.
        if (freeUndo) gameOverDialogShown = false
        refreshBoosterStatus()
    }

    /**
     * Spends one back booster, clears the game-over flag and updates the enabled flag directly,
     * without waiting for refreshBoosterStatus.
     */
    suspend fun onBackBooster() {
        trackEvent(MonitoringEvent.BoosterUsed(BoosterViewType.Back))
        MergeDragonsRepository.decrementMergeDragonsBoosterMoves()
        gameOverDialogShown = false
        moveBackEnabledStatus.value = isBackBoosterEnabled()
    }

    /**
     * Spends one clean booster, updates its enabled flag, then signals onClearCellRemoved.
     */
    suspend fun onBoosterClearActivated() {
        trackEvent(MonitoringEvent.BoosterUsed(BoosterViewType.Clean))
        MergeDragonsRepository.decrementMergeDragonsBoosterCleanCount()
        cleanEnabledStatus.value = isCleanBoosterEnabled()
        onClearCellRemoved.value = Unit
    }

    /** A used booster needs no tooltip; the shown one hides itself after three seconds. */
    fun resetMoveBackTooltip() = Unit

    fun resetCleanTooltip() = Unit

    /**
     * Launched in its own coroutine so non-suspending callers such as resumeTimer can use it; both
     * flags come from the stored counts.
     */
    private fun refreshBoosterStatus() {
        viewModelScope.launch {
            moveBackEnabledStatus.value = isBackBoosterEnabled()
            cleanEnabledStatus.value = isCleanBoosterEnabled()
        }
    }

    companion object
}
