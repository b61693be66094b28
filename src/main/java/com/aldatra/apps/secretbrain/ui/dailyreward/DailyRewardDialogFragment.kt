/*
 * Shows the daily reward dialog: three gift animations, their hint counts and a toast, all driven
 * by LiveData from DailyRewardViewModel, which also receives the rewarded video callbacks.
 * onViewCreated creates a new IronSourceRewardedVideoManager wired to the view model and registers
 * every observer against viewLifecycleOwner. onDestroyView unhooks that callback again. The ad
 * itself is shown through static calls on IronSourceRewardedVideoManager under the same
 * "DailyGift" placement name.
 */
package com.aldatra.apps.secretbrain.ui.dailyreward

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import android.widget.TextView
import android.widget.Toast
import app.base.dialog.BaseDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.ads.rewarded.ironsource.IronSourceRewardedVideoManager
import com.aldatra.apps.secretbrain.analytics.AnalyticsManager
import com.aldatra.apps.secretbrain.databinding.DialogDailyRewardBinding
import com.aldatra.brain.over.R

class DailyRewardDialogFragment : BaseDialogFragment() {

    override val viewBinding: DialogDailyRewardBinding by viewBinding { fragment -> DialogDailyRewardBinding.bind(fragment.requireView()) }
    override val viewModel: DailyRewardViewModel by viewModels {
        DailyRewardViewModel.DailyRewardViewModelFactory(requireContext().applicationContext as Application)
    }

    /**
     * Recreated on each onViewCreated and kept so that onDestroyView can detach the view model
     * from it.
     */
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
        // Detaches the view model, so the manager no longer calls into it after the view is gone.
        rewardedVideoManager?.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rewardedVideoManager = IronSourceRewardedVideoManager(requireActivity(), "DailyGift", AnalyticsManager.analytics).also {
            it.callback = viewModel
        }
        // position indexes the three option animations in order, so it must be 0, 1 or 2, the same
        // indices used for giftAmounts below.
        viewModel.openGiftEvent.observe(viewLifecycleOwner, { position ->
            val option = listOf(
                viewBinding.option0Animation,
                viewBinding.option1Animation,
                viewBinding.option2Animation,
            )[position]
            option.setFrame(1)
            option.playAnimation()
        })
        viewModel.adRequestEvent.observe(viewLifecycleOwner, {
            // Uses the static companion calls rather than the rewardedVideoManager instance,
            // passing the same placement name the instance was given.
            IronSourceRewardedVideoManager.logLoadAd()
            IronSourceRewardedVideoManager.showAd("DailyGift")
        })
        // No video to be had: the no-connection tooltip.
        viewModel.toastMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        // Each opened gift shows how many hints it holds.
        listOf(R.id.firstCount, R.id.secondCount, R.id.thirdCount).forEachIndexed { index, id ->
            viewModel.giftAmounts[index].observe(viewLifecycleOwner) { amount ->
                view.findViewById<TextView>(id).text = getString(R.string.dialog_daily_reward_hints, amount)
            }
        }
    }
}
