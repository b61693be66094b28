/*
 * Shows the merge dragons win dialog and reports whether the player chose to continue or to
 * finish. The view model emits one of two events. Each observer sets a true flag under its own key
 * in the previous back stack entry's saved state, then closes the dialog.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.base.dialog.BaseDialogFragment
import com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsWinContinueOrGameOverBinding
import com.aldatra.brain.over.R

class MergeDragonsWinContinueOrFinishGameViewModelDialogFragment : BaseDialogFragment() {
    override val viewModel by viewModels<MergeDragonsWinContinueOrFinishGameViewModel>()
    /**
     * The binding wraps the view returned by onCreateView, so the inflated layout must match this
     * binding class.
     */
    override val viewBinding: ViewBinding by viewBinding(DialogMergeDragonsWinContinueOrGameOverBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_merge_dragons_win_continue_or_game_over, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The chosen outcome is handed back through the game screen's back stack entry.
        viewModel.continueEvent.observe(viewLifecycleOwner) {
            // With no previous entry, the safe calls skip the write, but the dialog is still
            // dismissed.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "merge_dragons.CONTINUE",
                true
            )
            // The flag is set before dismissing, so it is already stored when the screen below
            // comes back.
            dismiss()
        }
        viewModel.finishEvent.observe(viewLifecycleOwner) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "merge_dragons.GAME_OVER",
                true
            )
            dismiss()
        }
    }
}
