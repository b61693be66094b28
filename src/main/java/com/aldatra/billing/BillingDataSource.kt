/*
 * Play Billing wrapper: the client connects at construction, and once setup succeeds it loads
 * product details into productDetailsFlows and marks owned products in purchasedFlows. New
 * purchases arrive in onPurchasesUpdated, which marks them owned and emits each on
 * processedPurchasesFlow. It then consumes consumables, holds subscriptions until
 * acknowledgeSubscription is called, and acknowledges the rest. Details and ownership are keyed by
 * product name, so ids outside the three lists are ignored there.
 */
package com.aldatra.billing

import android.app.Activity
import android.app.Application
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's side of Play Billing: product details and ownership per product id, and each
 * completed purchase once; consumables are consumed so that they can be bought again.
 */
class BillingDataSource(
    application: Application,
    val defaultScope: CoroutineScope,
    val customProducts: List<CustomProduct>?,
    val subscriptions: List<CustomProduct>?,
    private val consumables: List<CustomProduct>?,
) : PurchasesUpdatedListener, BillingClientStateListener {

    private val billingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * A product named in more than one list appears once here, keeping its first occurrence.
     */
    private val allProducts = (customProducts.orEmpty() + subscriptions.orEmpty() + consumables.orEmpty())
        .distinctBy { it.name }

    /**
     * Values stay null until details arrive; a product the store does not return stays null.
     */
    val productDetailsFlows: Map<String, MutableStateFlow<ProductDetails?>> =
        allProducts.associate { it.name to MutableStateFlow<ProductDetails?>(null) }

    val purchasedFlows: Map<String, MutableStateFlow<Boolean>> =
        allProducts.associate { it.name to MutableStateFlow(false) }

    val processedPurchasesFlow = MutableSharedFlow<ProcessedPurchase>()

    private val unacknowledgedSubscriptions = mutableListOf<Purchase>()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        // Every product not marked as a subscription, consumables included, is queried as an
        // in-app product.
        queryProductDetails(BillingClient.ProductType.INAPP, allProducts.filter { it.productType != ProductType.SUBSCRIPTION_PURCHASE })
        queryProductDetails(BillingClient.ProductType.SUBS, allProducts.filter { it.productType == ProductType.SUBSCRIPTION_PURCHASE })
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            // Ownership is only ever set to true here; a product not returned keeps its previous
            // value.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { _, purchases ->
                purchases.forEach { purchase -> purchase.products.forEach { purchasedFlows[it]?.value = true } }
            }
        }
    }

    override fun onBillingServiceDisconnected() = Unit

    private fun queryProductDetails(type: String, products: List<CustomProduct>) {
        if (products.isEmpty()) return
        val params = QueryProductDetailsParams.newBuilder().setProductList(products.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it.name).setProductType(type).build()
        }).build()
        billingClient.queryProductDetailsAsync(params) { _, detailsList ->
            detailsList.forEach { productDetailsFlows[it.productId]?.value = it }
        }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        billingClient.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A non-OK result, such as a cancelled purchase, or a null list changes nothing.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) return
        purchases.forEach { purchase ->
            purchase.products.forEach { purchasedFlows[it]?.value = true }
            // Consumable wins over subscription: a product in both lists is consumed and never
            // held for acknowledgement.
            val consumable = purchase.products.any { id -> consumables.orEmpty().any { it.name == id } }
            val subscription = purchase.products.any { id -> subscriptions.orEmpty().any { it.name == id } }
            defaultScope.launch {
                // Emitted before consuming, so collectors see the purchase while it is still
                // marked owned; with no collector at that moment the value is dropped, since the
                // flow has no replay.
                processedPurchasesFlow.emit(ProcessedPurchase(purchase.products, purchase.quantity))
                when {
                    // Once consumed, the product shows as not owned again, so it can be bought
                    // again.
                    consumable -> billingClient.consumeAsync(
                        ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    ) { _, _ -> purchase.products.forEach { purchasedFlows[it]?.value = false } }
                    // Held until acknowledgeSubscription; nothing here acknowledges it.
                    subscription -> unacknowledgedSubscriptions += purchase
                    // Acknowledges one-time purchases not yet acknowledged.
                    !purchase.isAcknowledged -> acknowledge(purchase)
                }
            }
        }
    }

    /** Acknowledges the subscriptions bought since the last call, once their reward is granted. */
    fun acknowledgeSubscription() {
        // Iterates a copy, then clears, so the list is empty after each call even if an
        // acknowledgement fails.
        unacknowledgedSubscriptions.toList().forEach(::acknowledge)
        unacknowledgedSubscriptions.clear()
    }

    private fun acknowledge(purchase: Purchase) {
        billingClient.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { }
    }
}
