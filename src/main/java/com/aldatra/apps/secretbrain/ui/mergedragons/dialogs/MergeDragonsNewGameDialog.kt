/*
 * Inflates the dialog layout, then waits for the view model's newGameEvent. When that event fires,
 * it stores true under the merge_dragons.NEW_GAME key in the previous back stack entry's saved
 * state, and then dismisses the dialog. The flag is written before dismiss() so that it is already
 * in place when the dialog closes.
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
import com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsNewGameBinding
import com.aldatra.brain.over.R

class MergeDragonsNewGameDialog : BaseDialogFragment() {

    override val viewBinding: ViewBinding by viewBinding(DialogMergeDragonsNewGameBinding::bind)

    override val viewModel: MergeDragonsNewGameViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_merge_dragons_new_game, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so it stops when the dialog's view is
        // destroyed. If there is no previous back stack entry, the safe calls drop the flag, but
        // the dialog still closes.
        viewModel.newGameEvent.observe(viewLifecycleOwner) {

            // Hand the "new game" result back to the screen below this dialog
            findNavController().previousBackStackEntry?.savedStateHandle?.set("merge_dragons.NEW_GAME", true)

            dismiss()

        }
    }
}
