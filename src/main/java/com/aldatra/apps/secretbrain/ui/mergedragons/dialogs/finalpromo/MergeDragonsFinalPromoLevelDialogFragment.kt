/*
 * Dialog fragment that inflates the final promo layout and pairs it with its own view model,
 * exposed as BaseViewModel.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.finalpromo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.base.dialog.BaseDialogFragment
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsSpecialLevelFinalPromoBinding
import com.aldatra.brain.over.R

class MergeDragonsFinalPromoLevelDialogFragment : BaseDialogFragment() {
    override val viewModel: BaseViewModel by viewModels<MergeDragonsFinalPromoLevelDialogViewModel>()
    override val viewBinding: DialogMergeDragonsSpecialLevelFinalPromoBinding by viewBinding(DialogMergeDragonsSpecialLevelFinalPromoBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The two-argument inflate attaches the view to container when container is not null; the
        // viewBinding delegate later binds whatever view this returns.
        return inflater.inflate(R.layout.dialog_merge_dragons_special_level_final_promo, container)
    }
}
