/*
 * Shows the shop dialog for a game and connects rewarded video ads to its ViewModel. The ViewModel
 * is built from the game in the navigation argument. Each new view creates an ad manager whose
 * callback is the ViewModel, so ad status and rewards go there. The fragment observes two
 * ViewModel events: one loads and shows an ad for the "GamePlayHints" placement, and the other
 * shows a toast.
 */
package com.aldatra.apps.secretbrain.ui.shop

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.ads.rewarded.ironsource.IronSourceRewardedVideoManager
import com.aldatra.apps.secretbrain.analytics.AnalyticsManager
import app.base.dialog.BaseDialogFragment
import com.aldatra.apps.secretbrain.databinding.DialogShopBinding
import com.aldatra.brain.over.R

class ShopDialogFragment : BaseDialogFragment() {

    /**
     * The factory reads navArgs only when the ViewModel is first accessed, which here is in
     * onViewCreated, so the arguments bundle is already set.
     */
    override val viewModel by viewModels<ShopDialogViewModel> {
        ShopDialogViewModel.ShopDialogViewModelFactory(
            requireContext().applicationContext as Application,
            navArgs.jsGame
        )
    }
    override val viewBinding: DialogShopBinding by viewBinding(DialogShopBinding::bind)
    private val navArgs: ShopDialogFragmentArgs by navArgs()

    private var rewardedVideoManager: IronSourceRewardedVideoManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_shop, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached so the manager built for this view stops forwarding ad events to the ViewModel,
        // which outlives the view.
        rewardedVideoManager?.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardedVideoManager = IronSourceRewardedVideoManager(
            requireActivity(),
            "GamePlayHints",
            AnalyticsManager.analytics
        )
        rewardedVideoManager?.callback = viewModel
        viewModel.showAdEvent.observe(viewLifecycleOwner) {
            IronSourceRewardedVideoManager.logLoadAd()
            IronSourceRewardedVideoManager.showAd("GamePlayHints")
        }
        viewModel.viewCommands.observe(viewLifecycleOwner) { viewCommand ->
            when (viewCommand) {
                is ShopDialogViewModel.ViewCommand.DisplayToast -> {
                    Toast.makeText(requireActivity(), viewCommand.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
