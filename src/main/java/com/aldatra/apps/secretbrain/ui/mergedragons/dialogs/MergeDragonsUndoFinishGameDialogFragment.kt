/*
 * Shows the undo-or-finish dialog and passes the player's choice back to the screen below it. Each
 * of the view model's two events, when it fires, stores a true flag under its own key in the
 * previous back stack entry's saved state and then dismisses the dialog.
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
import com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsGameOverOrUndoBinding
import com.aldatra.brain.over.R

class MergeDragonsUndoFinishGameDialogFragment : BaseDialogFragment() {
    override val viewModel: MergeDragonsUndoFinishGameViewModel by viewModels()
    /**
     * The binding binds the view returned by onCreateView, so the inflated layout must be the one
     * this binding class was generated from.
     */
    override val viewBinding: ViewBinding by viewBinding(DialogMergeDragonsGameOverOrUndoBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_merge_dragons_game_over_or_undo, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Report the chosen option to the previous screen, then close the dialog
        viewModel.watchAdsToUndoEvent.observe(viewLifecycleOwner) {
            // If there is no previous entry, the safe calls drop the flag, but the dialog still
            // closes.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("merge_dragons.NEW_WATCH_ADS_TO_UNDO_ON_GAME_OVER", true)
            dismiss()
        }

        viewModel.gameOverEvent.observe(viewLifecycleOwner) {
            // This key differs from the one used for the undo choice, so a reader of the saved
            // state can tell the two outcomes apart.
            findNavController().previousBackStackEntry?.savedStateHandle?.set("merge_dragons.GAME_OVER", true)
            dismiss()
        }
    }
}
