/*
 * Shows the level-win screen and links a rewarded video to its view model. Each new view creates
 * its own ad manager and makes the view model its reward listener. When the view model emits a
 * rewarded-ad event, the fragment logs the load state and shows the ad. Navigation commands that
 * need an activity run against the host activity.
 */
package com.aldatra.apps.secretbrain.ui.win

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.aldatra.apps.secretbrain.ads.rewarded.ironsource.IronSourceRewardedVideoManager
import com.aldatra.apps.secretbrain.databinding.FragmentWinLevelBinding
import com.aldatra.brain.over.R
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.base.BaseBindingFragment

class WinLevelFragment : BaseBindingFragment(R.layout.fragment_win_level) {

    private val navArgsDelegate by navArgs<WinLevelFragmentArgs>()

    private var rewardedVideoManager: IronSourceRewardedVideoManager? = null

    override val viewBinding by viewBinding(FragmentWinLevelBinding::bind)

    override val viewModel by viewModels<WinLevelViewModel> {
        WinLevelViewModel.WinLevelViewModelFactory(
            requireContext().applicationContext as Application,
            navArgsDelegate.gameLevel,
            navArgsDelegate.jsGame
        )
    }

    /**
     * The ad listener is detached with the view, not on pause: the video's own screen pauses this
     * one, and its reward must still reach the view model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rewardedVideoManager?.removeListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh manager is made for every view; the previous one's listener was already removed
        // in onDestroyView.
        rewardedVideoManager = IronSourceRewardedVideoManager(
            requireActivity(),
            "WinLevelPlusHint"
        )
        rewardedVideoManager?.rewardedListener = viewModel
        viewModel.navigationCommands.observe(viewLifecycleOwner) {
            // Only ActivityCommand is handled here; other WinCommand kinds are ignored by this
            // observer.
            if (it is WinLevelViewModel.WinCommand.ActivityCommand) {
                it.block(requireActivity())
            }
        }
        viewModel.rewardedAdEvents.observe(viewLifecycleOwner) {
            rewardedVideoManager?.logLoadState()
            rewardedVideoManager?.showAd()
        }
        // This seeds isAdLoading once, at view creation. Since the manager is a mutable var it
        // needs ?., and == true turns a null into false.
        viewModel.isAdLoading.value = rewardedVideoManager?.isRewardedVideoAvailable == true

    }
}
