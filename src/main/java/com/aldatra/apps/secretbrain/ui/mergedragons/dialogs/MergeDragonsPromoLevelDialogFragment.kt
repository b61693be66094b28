/*
 * Presents the special-level promo dialog: onCreateView inflates its layout, the binding delegate
 * binds to that view, and the view model is resolved lazily through viewModels, so its setup runs
 * the first time it is accessed.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import app.base.dialog.BaseDialogFragment
import com.aldatra.apps.secretbrain.databinding.DialogMergeDragonsSpecialLevelPromoBinding
import com.aldatra.brain.over.R

class MergeDragonsPromoLevelDialogFragment : BaseDialogFragment() {

    override val viewModel: BaseViewModel by viewModels<MergeDragonsPromoLevelDialogViewModel>()
    /**
     * The binding is typed only as ViewBinding, so callers must cast it to reach the generated
     * view fields.
     */
    override val viewBinding: ViewBinding by viewBinding(DialogMergeDragonsSpecialLevelPromoBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_merge_dragons_special_level_promo, container)
    }
}
