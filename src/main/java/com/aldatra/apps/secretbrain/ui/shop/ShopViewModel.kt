/*
 * Shop view model: it keeps the item list in shopItemsLiveData, rebuilt by reload whenever the
 * special offer's ownership or rewarded-video availability changes, and turns taps into a
 * rewarded-video event or a purchase command. Rewarded callbacks update availability and run
 * RewardedVideoAdHandler, and successful purchases go to PurchaseSuccessHandler.
 */
package com.aldatra.apps.secretbrain.ui.shop

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.aldatra.ads.rewarded.RewardedStatusCallback
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.billingRepository
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.billing.BillingV5Repository
import com.aldatra.billing.PurchaseResult
import com.aldatra.brain.over.R
import com.android.billingclient.api.ProductDetails
import com.aldatra.utils.SingleLiveEvent
import com.ironsource.mediationsdk.IronSource
import kotlinx.coroutines.launch

/**
 * The shop: a free hint for a rewarded video, and hint and booster packs bought through billing.
 */
class ShopViewModel(
    application: Application,
    jsGame: JsGame,
) : BaseViewModel(application), ShopItemClickListeners, RewardedStatusCallback {

    val billingDataSource: BillingV5Repository = application.billingRepository
    val dataSourceRepository = DataSourceRepository.getInstance(application, jsGame)

    val shopItemsLiveData = MutableLiveData<List<ShopBaseItem>>()
    /**
     * Starts from the availability at creation; onRewardedVideoAvailabilityChanged and
     * onRewardFailed update it later.
     */
    val rewardAvailable = MutableLiveData(IronSource.isRewardedVideoAvailable())

    /** The paid entries as listed, each with its product. */
    val productItems = mutableListOf<ProductItem>()

    val viewCommands = SingleLiveEvent<ViewCommand>()
    val showRewardedVideoEvent = SingleLiveEvent<Unit>()
    /**
     * Billing messages as LiveData, collected only while observed.
     */
    val purchaseSuccessEvent = billingDataSource.messages.asLiveData()

    init {
        // The list follows the special offer: once it is owned the hint packs go.
        viewModelScope.launch {
            // Each emission rebuilds the list; collection lasts until the view model is cleared.
            billingDataSource.isPurchased(SPECIAL_OFFER_ID).collect { reload() }
        }
    }

    private suspend fun reload() {
        // Cleared first so entries from the previous load do not remain.
        productItems.clear()
        ShopItemsListLoader(this).load()
    }

    fun app(): Application = getApplication()

    /**
     * Example: amount 5 fills the shop_hints string's format argument with 5.
     */
    fun getHintText(amount: Int): String = app().getString(R.string.shop_hints, amount)

    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.ShopScreen.instance

    override fun onShopItemClick(item: ShopBaseItem) {
        when (item) {
            is ShopBaseItem.FreeHint -> if (item.isRewardAvailable) showRewardedVideoEvent.value = Unit
            is ShopBaseItem.PaidHints -> viewCommands.value = ViewCommand.StartPurchase(item.viewItem)
        }
    }

    fun onHandleSuccessPurchase(result: PurchaseResult) {
        // The handler runs in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch { PurchaseSuccessHandler(result, this@ShopViewModel).handle() }
    }

    fun onCloseClick() = navigateBack()

    fun onRewardFailed() {
        rewardAvailable.value = false
    }

    override fun onRewardedVideoAvailabilityChanged(rewardedVideoAvailable: Boolean) {
        rewardAvailable.value = rewardedVideoAvailable
        // The list is rebuilt so that it matches the new availability.
        viewModelScope.launch { reload() }
    }

    override fun onRewardedVideoAdRewarded(placementName: String) {
        viewModelScope.launch {
            RewardedVideoAdHandler(this@ShopViewModel).onRewarded()
            // The toast is sent only after the reward handler's suspend call returns.
            viewCommands.value = ViewCommand.DisplayToast(app().getString(R.string.hints_successfully_added))
        }
    }

    /**
     * A failed show marks rewards unavailable until the next availability callback.
     */
    override fun onRewardedVideoAdShowFailed() = onRewardFailed()

    override fun onRewardedAdLoaded() = Unit

    class ProductItem(val sku: String, val productDetails: ProductDetails, val viewItem: ShopViewItem)

    sealed class ViewCommand {
        class StartPurchase(val viewItem: ShopViewItem) : ViewCommand()
        class DisplayToast(val message: String) : ViewCommand()
    }

    enum class HintsAmount(val amount: Int) { HINTS_5(5), HINTS_20(20) }

    enum class BoosterBackAmount(val amount: Int) { BOOSTERS_15(15) }

    enum class BoosterCleanAmount(val amount: Int) { BOOSTERS_10(10) }

    class ShopViewModelFactory(
        private val application: Application,
        private val jsGame: JsGame,
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ShopViewModel(application, jsGame) as T
    }

    private companion object {
        const val SPECIAL_OFFER_ID = "special_offer_unlimited_access"
    }
}
