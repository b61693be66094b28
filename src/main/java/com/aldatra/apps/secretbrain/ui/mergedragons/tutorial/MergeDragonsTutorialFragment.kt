/*
 * Shows the dragons tutorial layout, binds its views and gets MergeDragonsTutorialViewModel scoped
 * to this fragment; any other behaviour comes from BaseBindingFragment and that view model.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.tutorial

import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.base.BaseBindingFragment
import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsTutorialBinding
import com.aldatra.brain.over.R

class MergeDragonsTutorialFragment :
    BaseBindingFragment(R.layout.fragment_merge_dragons_tutorial) {
    override val viewBinding: FragmentMergeDragonsTutorialBinding by viewBinding(FragmentMergeDragonsTutorialBinding::bind)
    override val viewModel: MergeDragonsTutorialViewModel by viewModels()
}
