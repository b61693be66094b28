/*
 * Shows the end-of-game screen for the merge-dragons game from navigation arguments: the score, a
 * win or lose title, and a trophy image for the biggest tile. A view model built by a hand-written
 * factory receives the biggest tile, a share manager and the config repository. The fragment then
 * observes two LiveData streams from it. One fills the title text, and the other carries view
 * commands, of which only the share request starts the system share flow.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.gameover

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.base.BaseBindingFragment
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameoverBinding
import com.aldatra.brain.over.R
import com.aldatra.utils.extensions.shareImage
import com.aldatra.utils.sharing.ImageShareManager
import com.dralelia.dragons.util.DragonsMapping

class MergeDragonsGameOverFragment : BaseBindingFragment(R.layout.fragment_merge_dragons_gameover) {

    override val viewBinding: FragmentMergeDragonsGameoverBinding by viewBinding(FragmentMergeDragonsGameoverBinding::bind)
    override val viewModel: MergeDragonsGameOverViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val application = requireContext().applicationContext as Application
                // Refers to the navArgs property declared below; this is fine because the factory
                // body only executes after construction.
                val args = navArgs
                val imageShareManager = ImageShareManager(application)
                val configRepository = ConfigRepository.getInstance()
                return MergeDragonsGameOverViewModel(application, args.biggestTile, imageShareManager, configRepository) as T
            }
        }
    }

    private val navArgs: MergeDragonsGameOverFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.scoreView.text = navArgs.score.toString()
        // A win picks the win title and any other outcome the lose title; the message view shows
        // it.
        val titleRes = if (navArgs.isWin) {
            R.string.merge_dragons_gameover_title_win
        } else {
            R.string.merge_dragons_gameover_title_lose
        }
        binding.messageView.setText(titleRes)
        // The biggest tile value is mapped to a drawable resource id for the trophy.
        binding.trophyIcon.setImageResource(DragonsMapping.getFor(navArgs.biggestTile))

        // The safe calls mean the title is only observed when the binding holds a view model;
        // otherwise the title view keeps its layout text.
        binding.viewModel?.mergeDragonsLiveData?.observe(viewLifecycleOwner) {
            binding.titleView.text = it.toString()
        }
        // Commands other than StartShareFlow are ignored here.
        viewModel.viewCommands.observe(viewLifecycleOwner) {
            if (it is MergeDragonsGameOverViewModel.ViewCommand.StartShareFlow) {
                val context = requireContext()
                context.shareImage(it.sharingUri, it.text)
            }
        }
    }

}
