/*
 * Shows the one-time-purchase offer screen and unlocks it when the special-offer product is
 * bought. The logo and action button share one click-listener class, told apart by the index
 * passed in. A purchase result whose product id matches PRODUCT_ID goes back to the view model.
 * Its success event then turns off ads on the host activity.
 */
package com.aldatra.apps.secretbrain.ui.subscriptions.iap

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.base.activity.BaseActivity
import app.ui.base.BaseBindingFragment
import com.aldatra.apps.secretbrain.databinding.FragmentSubscriptionOneTimePurchaseBinding
import com.aldatra.billing.PurchaseResult
import com.aldatra.brain.over.R

class SubscriptionInAppFragment :
    BaseBindingFragment(R.layout.fragment_subscription_one_time_purchase) {
    override val viewBinding: FragmentSubscriptionOneTimePurchaseBinding by viewBinding(FragmentSubscriptionOneTimePurchaseBinding::bind)

    /**
     * The factory reads args.jsGame on first access to viewModel, so the arguments bundle must
     * already hold a non-null jsGame, or fromBundle throws.
     */
    override val viewModel: SubscriptionInAppViewModel by viewModels { SubscriptionInAppViewModel.SubscriptionInAppViewModelFactory(requireContext().applicationContext as Application, args.jsGame) }
    private val args: SubscriptionInAppFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.logoView.setOnClickListener(SubscriptionClickListener(this, 0))
        viewBinding.actionButton.setOnClickListener(SubscriptionClickListener(this, 1))

        // Only the special offer product unlocks access on this screen
        viewModel.purchaseState.observe(viewLifecycleOwner, Observer<PurchaseResult> { state ->
            if (PRODUCT_ID == state.productId) {
                viewModel.onHandleSuccessPurchase()
            }
        })

        // The host activity must be a BaseActivity, or the cast throws. Its full-screen ads stop at
        // once; the banner reads the purchase when it next loads.
        viewModel.successEvent.observe(viewLifecycleOwner, Observer<Any?> {
            val activity = (requireActivity() as BaseActivity)
            // If adsManager is null, the safe call does nothing and ads stay enabled.
            activity.adsManager?.adsDisabled = true
        })
    }

    companion object {
        /**
         * Matched with == against PurchaseResult.productId, so the match is exact and
         * case-sensitive.
         */
        const val PRODUCT_ID = "special_offer_unlimited_access"
    }
}
