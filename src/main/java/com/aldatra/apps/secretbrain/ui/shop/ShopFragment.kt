/*
 * Shows the shop as a three-column grid and connects it to ShopViewModel, an IronSource
 * rewarded-video manager and billing. The view model is built from the jsGame navigation argument
 * and is set as the ad manager's callback. Its events then drive the screen: showing an ad,
 * starting a billing flow for a tapped item, showing a toast, or passing a purchase result back to
 * it.
 */
package com.aldatra.apps.secretbrain.ui.shop

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.aldatra.ads.rewarded.ironsource.IronSourceRewardedVideoManager
import com.aldatra.apps.secretbrain.analytics.AnalyticsManager
import app.ui.base.BaseBindingFragment
import com.aldatra.apps.secretbrain.databinding.FragmentShopBinding
import com.aldatra.apps.secretbrain.ui.shop.ShopViewModel.ViewCommand
import com.aldatra.brain.over.R

class ShopFragment : BaseBindingFragment(R.layout.fragment_shop) {

    override val viewBinding: FragmentShopBinding by viewBinding(FragmentShopBinding::bind)
    private val navArgs: ShopFragmentArgs by navArgs()
    /**
     * The factory lambda runs only when the view model is first created, so navArgs is read at
     * that point and the application context, not the activity, is handed over.
     */
    override val viewModel: ShopViewModel by viewModels{
        ShopViewModel.ShopViewModelFactory(
            requireContext().applicationContext as Application,
            navArgs.jsGame)
    }
    private var rewardedVideoManager: IronSourceRewardedVideoManager? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Unhooks the view model that onViewCreated set as callback, so ad results stop reaching
        // it once the view is gone.
        rewardedVideoManager?.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new manager is made for each created view, using the same TRIGGER that showAd uses
        // below.
        rewardedVideoManager =
            IronSourceRewardedVideoManager(requireActivity(), TRIGGER, AnalyticsManager.analytics)
        rewardedVideoManager?.callback = viewModel

        val shopAdapter = ShopAdapter(viewModel)
        viewBinding.itemList.adapter = shopAdapter

        // Three columns with one span per item, so seven items lay out as rows of 3, 3 and 1.
        val layoutManager = GridLayoutManager(viewBinding.itemList.context, 3)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            // Every shop item takes a single column
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }
        viewBinding.itemList.layoutManager = layoutManager

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are not added
        // twice when it is recreated.
        viewModel.showRewardedVideoEvent.observe(viewLifecycleOwner) { _: Unit ->
            IronSourceRewardedVideoManager.logLoadAd()
            IronSourceRewardedVideoManager.showAd(TRIGGER)
        }

        viewModel.viewCommands.observe(viewLifecycleOwner) { viewCommand ->
            when (viewCommand) {
                is ViewCommand.StartPurchase -> {
                    with(viewModel) {
                        val activity = requireActivity()
                        val viewItem = viewCommand.viewItem
                        // The SKU is found by matching the command's view item against
                        // productItems; with no match an empty string is passed on.
                        val sku = productItems.firstOrNull { it.viewItem == viewItem }?.sku ?: ""
                        billingDataSource.launchBillingFlow(activity, sku)
                    }
                }
                is ViewCommand.DisplayToast -> {
                    Toast.makeText(
                        requireActivity(),
                        viewCommand.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        }

        // Purchase results go back to the view model for handling.
        viewModel.purchaseSuccessEvent.observe(viewLifecycleOwner) { purchaseResult ->
            viewModel.onHandleSuccessPurchase(purchaseResult)
        }

    }

    private companion object {
        const val TRIGGER = "FreeHintFromShop"
    }

}
