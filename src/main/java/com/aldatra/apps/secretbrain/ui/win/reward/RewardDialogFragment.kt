/*
 * Shows a non-cancelable reward dialog whose amount comes from the navigation args and whose state
 * is driven by LiveData events from RewardDialogViewModel. onViewCreated creates a rewarded-video
 * manager with the view model as its callback, subscribes to the view model's events, and sets the
 * initial "+N" text. It then picks a button mode: if a rewarded video is available, the claim
 * button offers the doubled reward and starts the view model's countdown; otherwise it claims
 * directly. A text link on btnClaim always offers the plain claim. The manager's callback is
 * cleared when the view is destroyed.
 */
package com.aldatra.apps.secretbrain.ui.win.reward

import android.app.Application
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.ads.rewarded.ironsource.IronSourceRewardedVideoManager
import com.aldatra.apps.secretbrain.analytics.AnalyticsManager
import app.base.dialog.BaseDialogFragment
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.databinding.DialogRewardBinding
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.utils.makeLinks
import com.aldatra.brain.over.R
import com.aldatra.core.progressreward.manager.ProgressRewardManager
import com.aldatra.utils.AnimationHelper
import com.aldatra.utils.extensions.ResumedEventObserver
import com.google.android.material.button.MaterialButton
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.FlowPreview

@FlowPreview
class RewardDialogFragment : BaseDialogFragment() {

    companion object

    /**
     * hintsCount is read twice: once as the view model's rewardAmount, and once for the initial
     * reward text.
     */
    private val args: RewardDialogFragmentArgs by navArgs()

    override val viewBinding: DialogRewardBinding by viewBinding(DialogRewardBinding::bind)
    /**
     * The custom factory supplies the application-scoped repository, the progress manager and the
     * reward amount. It returns a RewardDialogViewModel whatever modelClass is requested, which is
     * why the cast to T is unchecked.
     */
    override val viewModel: RewardDialogViewModel by viewModels {
        object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The view model constructor takes an Application, so the application context is
                // cast to one.
                val application = requireContext().applicationContext as Application
                return RewardDialogViewModel(
                    application,
                    DataSourceRepository.getInstance(
                        application,
                        JsGame.BRAIN_OVER
                    ),
                    ProgressRewardManager.getInstance(application),
                    rewardAmount = args.hintsCount
                ) as T
            }
        }
    }

    /**
     * Nullable because it exists only after onViewCreated; its callback is detached in
     * onDestroyView.
     */
    private var rewardVideoManager: IronSourceRewardedVideoManager? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With this set, the dialog cannot be dismissed by pressing back or tapping outside it.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_reward, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops this manager from delivering ad results to the view model once the view is gone.
        rewardVideoManager?.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new manager is built on each view creation and reports ad outcomes to the view model.
        rewardVideoManager = IronSourceRewardedVideoManager(
            requireActivity(),
            adUnitId = "DoubleProgressLevelReward",
            analytics = AnalyticsManager.analytics
        ).apply { callback = viewModel }

        viewModel.claimButtonReadyEvent.observe(viewLifecycleOwner) {
            AnimationHelper.animateShow(viewBinding.btnClaim)
        }

        // Once a claim starts, both claim controls are disabled so neither can be tapped again.
        viewModel.claimStartedEvent.observe(viewLifecycleOwner) {
            viewBinding.btnClaim.isEnabled = false
            viewBinding.claimButton.isEnabled = false
        }

        // On this event, the static manager logs an ad load and shows the ad for the same unit
        // name used above.
        viewModel.closeDialogEvent.observe(viewLifecycleOwner) {
            IronSourceRewardedVideoManager.logLoadAd()
            IronSourceRewardedVideoManager.showAd("DoubleProgressLevelReward")
        }

        // Only handled while the view is resumed
        viewModel.doubleRewardClaimedEvent.observe(
            viewLifecycleOwner,
            ResumedEventObserver<Nothing?, LifecycleOwner>(viewLifecycleOwner) {
                // rewardAmount equals args.hintsCount, so 5 hints become "+10" before the view
                // model shows the reward and closes the dialog.
                viewModel.rewardAmountText.value = "+${viewModel.rewardAmount * 2}"
                viewModel.showRewardAfterVideoAndCloseDialog()
            }
        )

        // This is the initial, undoubled text; for example, 5 hints read "+5".
        viewModel.rewardAmountText.value = "+${args.hintsCount}"
        viewModel.claimButtonEnabled.value = true

        // With a rewarded video ready the button offers the doubled reward
        if (IronSource.isRewardedVideoAvailable()) {
            // The cast is needed because setIconResource is a MaterialButton method.
            val button = viewBinding.claimButton as MaterialButton
            button.setIconResource(R.drawable.ic_watch_video)
            button.text =
                getString(R.string.dialog_daily_reward_claim) + " " + getString(R.string.x2)
            button.setOnClickListener { viewModel.onWatchVideoClick() }
            // The countdown runs only in video mode.
            viewModel.startClaimButtonCountdown()
        } else {
            val button = viewBinding.claimButton as MaterialButton
            // Passing 0 removes any icon left over from the video mode.
            button.setIconResource(0)
            button.text = getString(R.string.dialog_daily_reward_claim)
            button.setOnClickListener { viewModel.onClaimClick() }
        }

        // Turns the claim string inside btnClaim into a link that claims the plain reward,
        // independent of which button mode was chosen.
        viewBinding.btnClaim.makeLinks(
            Pair(
                getString(R.string.dialog_daily_reward_claim),
                View.OnClickListener { viewModel.onClaimClick() }
            )
        )
    }
}
