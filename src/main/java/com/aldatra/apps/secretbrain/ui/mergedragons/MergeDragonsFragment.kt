/*
 * Runs the merge-dragons board screen and ties the board's game callbacks and its two booster
 * buttons, Back (undo) and Clean, to the view model. onViewCreated sets up the banner, the
 * rewarded video manager, a shared tooltip view and the listeners for dialog results. It then
 * calls initViews once the view model reports boosters loaded, because initViews reads booster
 * configs and initialises boosters. initViews registers LiveData observers and click listeners,
 * then either starts a new game or restores the stored one. The game state is saved on every pause
 * and right after a new game, and results from other screens arrive once each through the back
 * stack entry's saved-state handle.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.ads.banner.AdsBannerManagerInterface
import com.aldatra.ads.banner.ironsource.IronSourceBannerManager
import com.aldatra.ads.rewarded.ironsource.IronSourceRewardedVideoManager
import com.aldatra.apps.secretbrain.analytics.AnalyticsManager
import app.ui.base.BaseBindingFragment
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import com.aldatra.apps.secretbrain.ui.mergedragons.data.RewardBoosterInfo
import com.aldatra.brain.over.R
import com.aldatra.core.view.booster.BoosterView
import com.aldatra.core.view.booster.BoosterViewType
import com.aldatra.utils.extensions.dpToPx
import com.dralelia.dragons.game.InputListener
import com.dralelia.dragons.game.MainGame
import com.dralelia.dragons.game.MainView
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The ad-interface members below are mostly no-ops, and isAdsDisabled follows the view model's
 * no-ads purchase.
 */
class MergeDragonsFragment : BaseBindingFragment(R.layout.fragment_merge_dragons_gameplay), AdsBannerManagerInterface {

    companion object {
        /**
         * Fallback unlock thresholds, used only when boostersConfigManager has no config for that
         * booster type.
         */
        private const val BACK_MOVES_TO_UNLOCK = 10
        private const val CLEAN_MOVES_TO_UNLOCK = 15
    }

    override val viewBinding: FragmentMergeDragonsGameplayBinding by viewBinding(FragmentMergeDragonsGameplayBinding::bind)
    override val viewModel: MergeDragonsGamePlayViewModel by viewModels {
        ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
    }
    /**
     * Read once, when the fragment is constructed. The Clean button's observers, listeners and
     * counts are wired only when this is true, and the button is hidden otherwise.
     */
    private val isCleanBoosterEnabled: Boolean =
        ConfigRepository.getInstance().getValue("is_clear_booster_enabled")

    private var rewardedVideoManager: IronSourceRewardedVideoManager? = null
    /**
     * A fragment-local tap count. Cell presses raise it, each undo lowers it but never below 0,
     * and startNewGame resets it to 0.
     */
    private var moveCounter = 0
    /**
     * Holds the running tooltip's hide timer, so showing a newer tooltip can cancel the older
     * one's pending hide.
     */
    private var tooltipJob: Job? = null
    /**
     * A single TextView built in onViewCreated and reused for both boosters' tooltips.
     */
    private var tooltipView: TextView? = null

    private val navArgs: MergeDragonsFragmentArgs by navArgs()

    /**
     * Must run after boosters are loaded. savedInstanceBundle together with the nav argument
     * decides whether to start a new game or restore the stored one.
     */
    private fun initViews(savedInstanceBundle: Bundle?) {
        viewBinding.apply {
            val mainView = gameView
            // InputListener receives the board's touch events.
            mainView.setOnTouchListener(InputListener(mainView))
            btnBoosterClean.isVisible = isCleanBoosterEnabled
            // Fires on every cell press and updates only the tap counter, not the moves text.
            mainView.getGame().onCellPressListener = {
                moveCounter++
                tvTapCounter.text = "Tap counter: $moveCounter"
            }

            // Shows the balance. The same text view is also written by onScoredMergeListener, so
            // whichever writes last is what shows.
            viewModel.balance.observe(viewLifecycleOwner) {
                tvCrystalsCount.text = it.toString()
            }
            // An undo driven by the view model rather than by the Back click. It reverts the
            // prepared move for the given tile and refreshes both counters.
            viewModel.undoEvent.observe(viewLifecycleOwner) { tile ->
                mainView.undoPreparedMove(tile)
                // Floors at zero, for example 3 becomes 2 and 0 stays 0.
                moveCounter = if (moveCounter - 1 < 0) 0 else moveCounter - 1
                tvTapCounter.text = "Tap counter: $moveCounter"
                tvMaxTileValue.text = "Top tile value: ${getMaxTileValue()}"
                // Logged in a coroutine, and nothing is logged when the rewarded manager is still
                // null.
                lifecycleScope.launch {
                    rewardedVideoManager?.logRewardAdSkipped()
                }
            }
            if (isCleanBoosterEnabled) {
                // Shop and booster-reward navigation are observed only while the Clean booster is
                // enabled.
                viewModel.navigationEvent.observe(viewLifecycleOwner) { navigationEvent ->
                    when (navigationEvent) {
                        NavigationEvents.Shop -> findNavController().navigate(MergeDragonsFragmentDirections.actionMergeDragonsFragmentToShopFragment())
                        NavigationEvents.BoosterRewardDialog -> findNavController().navigate(MergeDragonsFragmentDirections.actionMergeDragonsFragmentToBoosterRewardFragment())
                    }
                }
            }

            viewModel.moveBackTooltipEvent.observe(viewLifecycleOwner) { messageResId ->
                showTooltip(messageResId, viewBinding.btnBoosterBack)
            }

            viewModel.cleanTooltipEvent.observe(viewLifecycleOwner) { messageResId ->
                showTooltip(messageResId, viewBinding.btnBoosterClean)
            }

            // With no Back config, the threshold falls back to 10 and maxProgress becomes 10.
            val backBoosterMovesToUnlock = viewModel.boostersConfigManager
                .findConfig(BoosterViewType.Back)?.movesCountToUnlock ?: BACK_MOVES_TO_UNLOCK
            btnBoosterBack.maxProgress = backBoosterMovesToUnlock
            if (isCleanBoosterEnabled) {
                val cleanBoosterMovesToUnlock = viewModel.boostersConfigManager
                    .findConfig(BoosterViewType.Clean)?.movesCountToUnlock
                    ?: CLEAN_MOVES_TO_UNLOCK
                btnBoosterClean.maxProgress = cleanBoosterMovesToUnlock
            }

            // Game callbacks: a scored merge shows the score, each finished step refreshes the
            // moves and top tile, and a win routes to the win destination through the view model.
            with(mainView.game) {
                onScoredMergeListener = { score -> tvCrystalsCount.text = score.toString() }
                onStepFinishedListener = { moves ->
                    viewBinding.tvMovesCount.text = "Moves: $moves"
                    tvMaxTileValue.text = "Top tile value: ${getMaxTileValue()}"
                }
                onWinListener = { viewModel.navigate(ActionOnlyNavDirections(R.id.action_merge_dragons_to_win)) }
            }

            if (isCleanBoosterEnabled) {
                // distinctUntilChanged lets the alphas change only when the enabled state flips. A
                // disabled button's counter drops to 0.1 and the button itself to 0.6.
                btnBoosterClean.enabledFlow.distinctUntilChanged().observe(viewLifecycleOwner) { isEnabled ->
                    btnBoosterClean.counterAlpha = if (isEnabled) 1f else 0.1f
                    updateCleanBoosterAlpha(isEnabled)
                }
                // Removing a cleared cell re-queries whether Clean can still be used.
                viewModel.onClearCellRemoved.observe(viewLifecycleOwner) {
                    updateBoosterCleanEnabledStatus()
                }
            }
            btnBoosterBack.enabledFlow.distinctUntilChanged()
                .observe(viewLifecycleOwner) { isEnabled ->
                    btnBoosterBack.counterAlpha = if (isEnabled) 1f else 0.1f
                }

            // The saved booster progress is restored in coroutines, one per button.
            lifecycleScope.launch {
                btnBoosterBack.restoreProgress()
            }
            if (isCleanBoosterEnabled) {
                lifecycleScope.launch {
                    btnBoosterClean.restoreProgress()
                }
            }

            // The stored booster counts drive the numbers shown on the buttons.
            viewModel.backBoosterCount.observe(viewLifecycleOwner) { count ->
                btnBoosterBack.counter = count
            }
            if (isCleanBoosterEnabled) {
                viewModel.cleanBoosterCount.observe(viewLifecycleOwner) { count ->
                    btnBoosterClean.counter = count
                }
            }

            // Game over only asks the view model to show its dialog. The result comes back through
            // the GAME_OVER or CONTINUE keys.
            mainView.game.onGameOverListener = {
                viewModel.showGameOverDialog()
            }
            btnHint.setOnClickListener {
                viewModel.navigate(ActionOnlyNavDirections(R.id.action_merge_dragons_to_hint))
            }
            btnReplay.setOnClickListener {
                viewModel.navigate(ActionOnlyNavDirections(R.id.action_merge_dragons_to_new_game))
            }
            // A null moveBackEnabledStatus counts as enabled. In that case the booster is used and
            // the counter lowered only when gameView.undo() returns true. Otherwise the free-undo
            // value goes to onUndoClicked.
            btnBoosterBack.setOnClickListener {
                if (viewModel.moveBackEnabledStatus.value ?: true) {
                    if (gameView.undo()) {
                        lifecycleScope.launch {
                            viewModel.resetMoveBackTooltip()
                            viewModel.onBackBooster()
                        }
                        moveCounter = if (moveCounter - 1 < 0) 0 else moveCounter - 1
                        tvTapCounter.text = "Tap counter: $moveCounter"
                    }
                } else {
                    viewModel.onUndoClicked(gameView.game.freeUndo())
                }
            }
            if (isCleanBoosterEnabled) {
                btnBoosterClean.setOnClickListener {
                    // A null status counts as enabled. With 5 or fewer filled cells the
                    // add-booster dialog opens instead. With 6 or more, autoRemove(3) runs and the
                    // activation is recorded. A disabled button also opens the dialog.
                    if (viewModel.cleanEnabledStatus.value ?: true) {
                        lifecycleScope.launch {
                            viewModel.resetCleanTooltip()
                            if (gameView.game.filledCells() <= 5) {
                                askForCleanBoosters()
                            } else {
                                gameView.game.autoRemove(3)
                                viewModel.onBoosterClearActivated()
                            }
                        }
                    } else {
                        askForCleanBoosters()
                    }
                }
                // Cancel leaves clear-tile mode without recording a booster use. Confirm records
                // the activation first and then leaves.
                btnCancelTile.setOnClickListener {
                    exitClearTileMode()
                }
                btnConfirmTile.setOnClickListener {
                    lifecycleScope.launch {
                        viewModel.onBoosterClearActivated()
                    }
                    exitClearTileMode()
                }
            }

            // A new game starts only on a first creation whose nav argument asks for one.
            // Otherwise the stored state is restored. If there is none, the board stays as it is
            // and initBoosters is not called.
            if (savedInstanceBundle == null && navArgs.startNewGame) {
                startNewGame()
            } else {
                lifecycleScope.launch {
                    // Moves are set separately from restoreGameState. Score and undo score are
                    // widened to Long.
                    val gameState = viewModel.getGameState() ?: return@launch
                    tvMovesCount.text = "Moves: ${gameState.moves}"
                    gameView.game.apply {
                        moves = gameState.moves
                        restoreGameState(
                            score = gameState.score.toLong(),
                            field = gameState.field,
                            UndoField = gameState.undoField,
                            UndoScore = gameState.undoScore.toLong(),
                            UndoLife = gameState.undoCount,
                            prevLast = gameState.prevLast,
                            dragonsOnField = gameState.dragonsOnField,
                            dragonsOnFieldPrev = gameState.undoDragonsOnField,
                        )
                    }

                    // Launched after the restore, so initBoosters reads the restored undo values.
                    lifecycleScope.launch {
                        viewModel.initBoosters(
                            undoRemaining = gameView.game.undoRemaining,
                            undoField = gameView.game.UndoField,
                            freeUndo = gameView.game.freeUndo()
                        )
                    }
                }
            }
        }
    }

    // Returns the highest tile value on the field, or 0 when the field is empty
    private fun getMaxTileValue(): Int {
        // Example: rows [2,null], [null,null] and [8,4] give row maxima 2 and 8, and the all-empty
        // row is dropped by mapNotNull, so the result is 8.
        return viewBinding.gameView.game.grid.field
            .mapNotNull { row -> row.filterNotNull().maxByOrNull { it.value }?.value }
            .maxOrNull() ?: 0
    }

    /**
     * No banner id, no pending events, loading is a no-op and an ad is never reported available.
     */
    override fun onAdViewCreated(): String? = null

    override fun getPendingEvents(): List<Any> {
        return emptyList()
    }

    override fun reloadAd() {}
    override fun loadAd() {}
    override fun isAdAvailable() = false
    override fun releaseAdView() {}
    override fun prepareContainer() {}

    override fun isAdsDisabled(): Boolean {
        // Blocks the calling thread until the suspending purchase check returns.
        return runBlocking { viewModel.isNoAdsPurchased() }
    }

    private fun updateCleanBoosterAlpha(isCleanBoosterEnabled: Boolean) {
        // The Clean button fades to 0.6 when disabled, while its counter fades further, to 0.1.
        val alpha = if (isCleanBoosterEnabled) 1f else 0.6f
        viewBinding.btnBoosterClean.alpha = alpha
    }

    private fun onBoosterRewardRequested(boosterId: Int, boosterType: BoosterViewType, source: String?) {
        // Stores the booster type with its current count as the pending reward on the view model,
        // which is the rewarded manager's callback, before showing the ad. A null source is passed
        // as an empty string.
        val data = RewardBoosterInfo(viewModel.getBoosterCount(boosterType), boosterType)
        viewModel.pendingRewardBooster = data
        IronSourceRewardedVideoManager.logLoadAd()
        IronSourceRewardedVideoManager.showAd(source.orEmpty())
    }

    /** The add-booster dialog offers clean boosters for a video. */
    private fun askForCleanBoosters() = viewModel.navigate(MergeDragonsFragmentDirections.actionMergeDragonsToAddBooster(
        viewModel.getBoosterCount(BoosterViewType.Clean), BoosterViewType.Clean))

    private fun updateBoosterBackEnabledStatus() {
        // The enabled state comes from a suspending view-model query, so it is set inside a
        // coroutine.
        lifecycleScope.launch {
            viewBinding.btnBoosterBack.isEnabled = viewModel.isBackBoosterEnabled()
        }
    }

    private fun updateBoosterCleanEnabledStatus() {
        // Same pattern as the Back booster, used after a cleared cell is removed.
        lifecycleScope.launch {
            viewBinding.btnBoosterClean.isEnabled = viewModel.isCleanBoosterEnabled()
        }
    }

    // Returns the board to normal move mode and restores the regular controls
    private fun exitClearTileMode() {
        val game = viewBinding.gameView.getGame()
        game.view.apply {
            // invalidate() makes the board redraw under the move touch state.
            setTouchState(MainView.TouchState.MOVE)
            invalidate()
        }
        // Brings back the regular controls that clear-tile mode replaces with Confirm and Cancel.
        viewBinding.btnBoosterBack.isVisible = true
        viewBinding.btnConfirmTile.isVisible = false
        viewBinding.btnCancelTile.isVisible = false
        viewBinding.btnHint.isVisible = true
        viewBinding.btnReplay.isVisible = true
    }

    private fun startNewGame() {
        // The order matters: reset the board, then the view model, then save at once so a later
        // restore sees the new board. After that the counter is cleared and boosters are
        // initialised from the new board's undo values.
        viewBinding.gameView.game.newGame()
        viewModel.onNewGame()
        saveGame()
        moveCounter = 0
        lifecycleScope.launch {
            viewModel.initBoosters(
                undoRemaining = viewBinding.gameView.game.undoRemaining,
                undoField = viewBinding.gameView.game.UndoField,
                freeUndo = viewBinding.gameView.game.freeUndo()
            )
        }
    }

    // Observes a navigation result once and removes it so it is not handled again
    private fun SavedStateHandle.observeAndConsume(key: String, action: () -> Unit) {
        // The value is cleared before the action runs, so a value observed again after the view is
        // recreated is not handled twice. Null values are ignored. Clearing rather than removing
        // the key keeps this live data attached, so the next result for the key arrives too.
        getLiveData<Any?>(key).observe(viewLifecycleOwner) { value ->
            if (value != null) {
                set(key, null)
                action()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view model from the rewarded manager and stops any pending tooltip hide.
        rewardedVideoManager?.callback = null
        tooltipJob?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Every pause writes the board's current state through the view model.
        saveGame()
    }

    private fun saveGame() {
        // The snapshot comes from createGameState on the board's game object.
        viewModel.saveGameState(viewBinding.gameView.getGame().createGameState())
    }

    /** A reward's boosters (the dragon-achieved dialog's claim) join the stored count. */
    fun claimBooster(count: Int, type: BoosterViewType, source: String?) {
        // NonCancellable lets the booster addition finish even if the lifecycle scope is cancelled
        // while it is running.
        lifecycleScope.launch(NonCancellable) { viewModel.addBoosters(type, count) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results sent under this key are handled by ClaimDialogResultListener, which is given
        // this fragment.
        setFragmentResultListener("claim_dialog_request_key", ClaimDialogResultListener(this))
        val bannerManager = IronSourceBannerManager(
            viewBinding.rootFrame,
            this,
            requireActivity(),
            "IRONSOURCE_APP_KEY"
        )
        // The banner manager observes the view lifecycle, so it follows view creation and
        // destruction.
        viewLifecycleOwner.lifecycle.addObserver(bannerManager)
        // The view model becomes the rewarded video callback until onDestroyView clears it.
        rewardedVideoManager =
            IronSourceRewardedVideoManager(requireActivity(), "MergeDragonsMoveBack", AnalyticsManager.analytics).also {
                it.callback = viewModel
            }

        // The bottom padding of 50dp is larger than the 22dp top padding. The generated id lets
        // ConstraintSet refer to the tooltip.
        tooltipView = TextView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            background = ContextCompat.getDrawable(context, R.drawable.bg_tooltip)
            maxWidth = context.dpToPx(200f).toInt()
            val horizontalPadding = context.dpToPx(20f).toInt()
            val verticalPadding = context.dpToPx(22f).toInt()
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, context.dpToPx(50f).toInt())
            setTextAppearance(R.style.TextAppearance_Regular_Small_Dark)
            elevation = context.dpToPx(10f)
            id = View.generateViewId()
        }

        // When there is no current back stack entry, none of the result keys below are observed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // A NEW_GAME result restarts the board through startNewGame.
        savedStateHandle?.observeAndConsume("merge_dragons.NEW_GAME") {
            startNewGame()
        }
        // The game-over undo offer only logs the click here.
        savedStateHandle?.observeAndConsume("merge_dragons.NEW_WATCH_ADS_TO_UNDO_ON_GAME_OVER") {
            rewardedVideoManager?.logWatchAdsToUndoClicked()
        }
        // The undo and clear-tile offers each request a rewarded ad for their own booster type and
        // source.
        savedStateHandle?.observeAndConsume("merge_dragons.NEW_WATCH_ADS_TO_UNDO") {
            onBoosterRewardRequested(BOOSTER_BACK_ID, BoosterViewType.Back, WatchAdsToUndoSource)
        }
        savedStateHandle?.observeAndConsume("merge_dragons.NEW_WATCH_ADS_TO_CLEAR_TILE") {
            onBoosterRewardRequested(BOOSTER_CLEAR_TILE_ID, BoosterViewType.Clean, ClearTileSource)
        }
        savedStateHandle?.observeAndConsume("merge_dragons.GO_TO_SHOP") {
            // After the dialog's own dismissal, which would otherwise close the shop with it.
            viewBinding.root.post {
                findNavController().navigate(MergeDragonsFragmentDirections.actionMergeDragonsFragmentToShopFragment())
            }
        }
        // Continuing hides the game-over dialog and resumes the timer.
        savedStateHandle?.observeAndConsume("merge_dragons.CONTINUE") {
            viewModel.hideGameOverDialog()
            viewModel.resumeTimer()
        }
        // A top tile of at least MainGame.WIN_VALUE marks the game-over screen as a win.
        savedStateHandle?.observeAndConsume("merge_dragons.GAME_OVER") {
            val biggestTile = getMaxTileValue()
            viewModel.navigate(MergeDragonsFragmentDirections.actionMergeDragonsToGameOver(
                viewBinding.gameView.game.score, biggestTile, biggestTile >= MainGame.WIN_VALUE))
        }
        viewBinding.apply {
            // The banner frame is hidden when no-ads is purchased. The check blocks until it
            // returns.
            runBlocking {
                rootFrame.isVisible = !viewModel.isNoAdsPurchased()
            }
        }
        // When boosters are already loaded, initViews runs immediately. Otherwise it runs when
        // boostersLoadedEvent emits.
        if (viewModel.boostersLoadedEvent.value == true) {
            initViews(savedInstanceState)
        } else {
            viewModel.boostersLoadedEvent.observe(viewLifecycleOwner) {
                initViews(savedInstanceState)
            }
        }
    }

    private fun showTooltip(messageResId: Int, anchorView: BoosterView) {
        // Cancelling the previous job stops its pending hide, so an older timer cannot hide a
        // newer message early.
        tooltipJob?.cancel()
        tooltipJob = Job().also { job ->
            lifecycleScope.launch(job) {
                val currentTooltipView = tooltipView ?: return@launch
                // Nothing is shown unless the anchor sits directly in a ConstraintLayout.
                val parent = anchorView.parent as? ConstraintLayout ?: return@launch
                // The tooltip is added to a parent only the first time and reused after that.
                if (currentTooltipView.parent == null) {
                    parent.addView(currentTooltipView)
                }
                val constraintSet = ConstraintSet()
                constraintSet.clone(parent)
                // Places the tooltip directly above the anchor, aligned with its start edge.
                constraintSet.connect(currentTooltipView.id, ConstraintSet.BOTTOM, anchorView.id, ConstraintSet.TOP)
                constraintSet.connect(currentTooltipView.id, ConstraintSet.START, anchorView.id, ConstraintSet.START)
                constraintSet.applyTo(parent)
                currentTooltipView.apply {
                    alpha = 1f
                    isVisible = true
                    setText(messageResId)
                }
                // Hidden after 3 seconds, unless a newer tooltip cancels this job first.
                delay(3000L)
                currentTooltipView.isVisible = false
            }
        }
    }
}
