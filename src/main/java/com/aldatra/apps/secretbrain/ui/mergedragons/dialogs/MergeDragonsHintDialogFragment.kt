/*
 * Shows the merge-dragons hint dialog in one of two layouts, chosen by a remote-config flag.
 * onCreateView inflates the chosen layout, and the lazy viewBinding gives the base class the
 * binding that matches it.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.base.dialog.BaseDialogFragment
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsHintBinding
import com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsHintTutorialBinding
import com.aldatra.brain.over.R

class MergeDragonsHintDialogFragment : BaseDialogFragment() {
    override val viewModel: MergeDragonsHintViewModel by viewModels()

    /**
     * Binding delegates bind only when first read, so in this code only the one picked by
     * viewBinding is ever bound.
     */
    private val viewBindingOld: ViewBinding by viewBinding(DialogMergeDragonsHintBinding::bind)

    private val viewBindingNew: ViewBinding by viewBinding(DialogMergeDragonsHintTutorialBinding::bind)

    // The remote config decides which of the two hint layouts is in use
    override val viewBinding: ViewBinding by lazy {
        if (ConfigRepository.getInstance().isDragonsNewUi) viewBindingNew else viewBindingOld
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This reads the same flag as viewBinding. Because the lazy value caches its first choice,
        // the layout and binding match only if the flag is unchanged between inflation and the
        // first binding access.
        return inflater.inflate(
            if (ConfigRepository.getInstance().isDragonsNewUi)
                R.layout.dialog_merge_dragons_hint_tutorial
            else
                R.layout.dialog_merge_dragons_hint,
            container
        )
    }

}
