/*
 * Dialog fragment whose view model is built for the level passed as the gameLevel navigation
 * argument; its view is the lazily inflated binding root, not one inflated into the given
 * container.
 */
package com.aldatra.apps.secretbrain.ui.hint

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.base.dialog.BaseDialogFragment
import app.hint.HintViewModel
import com.aldatra.apps.secretbrain.databinding.DialogHintBinding

/**
 * Shows the hint of the level it is given; OK closes it.
 */
class HintDialogFragment : BaseDialogFragment() {

    private val args: HintDialogFragmentArgs by navArgs()

    override val viewBinding: DialogHintBinding by lazy { DialogHintBinding.inflate(layoutInflater) }

    override val viewModel: HintViewModel by viewModels {
        // Runs on the first viewModel read, so the navigation arguments must be set by then.
        HintViewModel.Factory(requireContext().applicationContext as Application, args.gameLevel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        viewBinding.root
}
