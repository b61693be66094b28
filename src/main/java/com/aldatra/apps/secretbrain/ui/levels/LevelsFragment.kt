/*
 * Level list screen: it builds the view model for the game named in its arguments, sets up the
 * adapter with this fragment as the click listener, and turns row, image and card taps into view
 * model calls or navigation.
 */
package com.aldatra.apps.secretbrain.ui.levels

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.base.BaseBindingFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.apps.secretbrain.NavGraphDirections
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.databinding.FragmentLevelsBinding
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.levels.list.LevelsAdapter
import com.aldatra.apps.secretbrain.ui.levels.models.LevelState
import com.aldatra.apps.secretbrain.ui.levels.models.LevelViewItem
import com.aldatra.brain.over.R

/**
 * The level list of one game: a row per level, and for the quiz the cards of the other games.
 */
class LevelsFragment : BaseBindingFragment(R.layout.fragment_levels), LevelsClickListener {

    private val args: LevelsFragmentArgs by navArgs()

    override val viewBinding: FragmentLevelsBinding by viewBinding(FragmentLevelsBinding::bind)

    /**
     * The factory receives the application and args.jsGame, so each game gets its own list; it
     * runs on the first viewModel read.
     */
    override val viewModel: LevelsViewModel by viewModels {
        LevelsViewModel.LevelsViewModelFactory(requireContext().applicationContext as Application, args.jsGame)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view creation; a later change to the remote value takes effect only when
        // the view is created again.
        val redesign = ConfigRepository.getInstance().getValue<Boolean>("is_fd_levels_redesign")
        viewBinding.levelsRecyclerView.adapter = LevelsAdapter(
            args.jsGame,
            this,
            redesign
        ).apply {
            // The redesigned Find Differences levels are square cells, FD_COLUMNS a row.
            if (args.jsGame == JsGame.FIND_DIFFERENCES && redesign) {
                // Otherwise the RecyclerView keeps the layout manager it already has.
                viewBinding.levelsRecyclerView.layoutManager = GridLayoutManager(requireContext(), FD_COLUMNS)
                // Integer division: a 1080-pixel-wide screen gives 360-pixel cells, and 1081 also
                // gives 360, leaving one pixel over.
                itemSize = resources.displayMetrics.widthPixels / FD_COLUMNS
            }
        }
    }

    private companion object {
        const val FD_COLUMNS = 3
    }

    // Locked levels ignore taps; passed and current levels open the game.
    override fun onLevelClick(viewItem: LevelViewItem) {
        if (viewItem.levelState != LevelState.DISABLED) viewModel.openLevel(viewItem.levelIndex)
    }

    /**
     * Tapping the level image acts as tapping the row, including the locked check.
     */
    override fun onLevelImageClick(view: AppCompatImageView, viewItem: LevelViewItem) = onLevelClick(viewItem)

    override fun onBackClick() = viewModel.navigateBack()

    /**
     * The help button is accepted but does nothing on this screen.
     */
    override fun onHelpClick() = Unit

    override fun onFindDifferencesClick() = viewModel.onFindDifferencesClick()

    override fun onMergeDragonsClick() =
        viewModel.navigate(NavGraphDirections.toMergeDragonsGamePlayFragment(startNewGame = false))
}
