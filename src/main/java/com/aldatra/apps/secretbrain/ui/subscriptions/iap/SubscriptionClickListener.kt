/*
 * Click listener for the special offer screen; the action value fixed at construction picks
 * between closing and buying.
 */
package com.aldatra.apps.secretbrain.ui.subscriptions.iap

import android.view.View
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel

/**
 * The special offer's two taps: 0, the logo, closes it; 1, the action button, starts the purchase.
 */
class SubscriptionClickListener(
    private val fragment: SubscriptionInAppFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        if (action == 0) {
            viewModel.onNavigationClick()
        } else {
            // The tap is logged before the billing flow opens, so it counts even if the purchase
            // is then cancelled.
            BaseViewModel.logEvent(MonitoringEvent.ClickBuySpecialOfferSubscription.instance)
            viewModel.billingRepository.launchBillingFlow(fragment.requireActivity(), SubscriptionInAppFragment.PRODUCT_ID)
        }
    }
}
