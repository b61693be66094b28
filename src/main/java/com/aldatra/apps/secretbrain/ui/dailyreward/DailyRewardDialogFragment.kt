package com.aldatra.apps.secretbrain.ui.dailyreward

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.aldatra.apps.secretbrain.ads.rewarded.ironsource.IronSourceRewardedVideoManager
import com.aldatra.apps.secretbrain.databinding.DialogDailyRewardBinding
import com.aldatra.brain.over.R
import app.base.dialog.BaseDialogFragment
import app.rewards.RewardViewModel

/**
 * Dialog that shows three reward options and can play a rewarded video through the IronSource
 * manager.
 */
class DailyRewardDialogFragment : BaseDialogFragment() {

    override val viewBinding: DialogDailyRewardBinding by viewBindingFragment { fragment -> DialogDailyRewardBinding.bind(fragment.requireView()) }
    override val viewModel: RewardViewModel by viewModels {
        RewardViewModel.RewardViewModelFactory(requireContext().applicationContext as Application)
    }

    private var rewardedVideoManager: IronSourceRewardedVideoManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_daily_reward, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the manager built in onViewCreated, since a new one is created for every view.
        rewardedVideoManager?.removeListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reward callbacks go to the view model; "DailyGift" is passed as this screen's placement
        // name.
        rewardedVideoManager = IronSourceRewardedVideoManager(requireActivity(), "DailyGift").also {
            it.rewardedListener = viewModel
        }
        // The position indexes three animations, so a value outside 0..2 throws
        // IndexOutOfBoundsException.
        viewModel.rewardCommand.observe(viewLifecycleOwner, { position ->
            val option = listOf(
                viewBinding.option0Animation,
                viewBinding.option1Animation,
                viewBinding.option2Animation,
            )[position]
            option.setFrame(1)
            option.c()
        })
        // Logs the load state before each attempt to show the ad.
        viewModel.showRewardedVideoCommand.observe(viewLifecycleOwner, {
            rewardedVideoManager?.logLoadState()
            rewardedVideoManager?.showAd()
        })
    }
}
