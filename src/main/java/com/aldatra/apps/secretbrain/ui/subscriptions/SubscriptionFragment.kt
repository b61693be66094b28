/*
 * Shows the subscription screen and passes its taps, billing launches and back presses to
 * SubscriptionViewModel, which is built from the application plus the game and level found in the
 * navigation arguments. The logo and system back both go to onNavigationClick, and the action
 * button goes to onSubmitClick. When the view model emits a product id, the fragment starts the
 * billing flow with the activity. A purchase result for "subscription_main" then calls
 * onHandleSuccessPurchase.
 */
package com.aldatra.apps.secretbrain.ui.subscriptions

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.base.BaseBindingFragment
import com.aldatra.apps.secretbrain.databinding.FragmentSubscriptionBinding
import com.aldatra.brain.over.R

class SubscriptionFragment : BaseBindingFragment(R.layout.fragment_subscription) {

    override val viewBinding: FragmentSubscriptionBinding by viewBinding(FragmentSubscriptionBinding::bind)
    private val navArgs: SubscriptionFragmentArgs by navArgs()
    /**
     * The factory reads navArgs lazily on first use of viewModel, so the arguments must already be
     * in the fragment's arguments by then.
     */
    override val viewModel: SubscriptionViewModel by viewModels {
        SubscriptionViewModel.SubscriptionViewModelFactory(
            requireContext().applicationContext as Application,
            navArgs.jsGame,
            navArgs.gameLevelToOpenAfterClose
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.logoView.setOnClickListener {
            viewModel.onNavigationClick()
        }
        viewBinding.actionButton.setOnClickListener {
            viewModel.onSubmitClick()
        }
        // The billing flow needs the activity, so the fragment starts it; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.launchBillingEvent.observe(viewLifecycleOwner) { productId ->
            viewModel.billingRepository.launchBillingFlow(requireActivity(), productId)
        }

        viewModel.subscriptionState.observe(viewLifecycleOwner) { purchaseResult ->
            if ("subscription_main" == purchaseResult.productId) {
                viewModel.onHandleSuccessPurchase()
            }
        }

        // This callback is enabled and tied to the view lifecycle, so system back runs the same
        // handler as the logo instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            viewModel.onNavigationClick()
        }
    }
}
