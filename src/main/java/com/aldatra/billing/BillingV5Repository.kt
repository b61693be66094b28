/*
 * Wraps a BillingDataSource to start purchase flows, expose per-product details and purchase state
 * as flows, and relay processed purchases as PurchaseResult messages. At construction it launches
 * a collector in GlobalScope that reads processedPurchasesFlow; this class never cancels it. Each
 * processed purchase is matched against customProducts and then subscriptions before being emitted
 * on messages. isPremium merges the purchase flows of every product that blocks ads. Lookups into
 * the data source's flow maps expect the product id to be registered there.
 */
package com.aldatra.billing

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class BillingV5Repository(
    val billingDataSource: BillingDataSource
) {

    private val scope: CoroutineScope = GlobalScope
    /**
     * Created with no replay and no buffer, so emit suspends until every current subscriber has
     * taken the value, and a value emitted with no subscribers is dropped.
     */
    val messages: MutableSharedFlow<PurchaseResult> = MutableSharedFlow()

    init {
        scope.launch {
            billingDataSource.processedPurchasesFlow
                .collect(PostMessagesCollector(this@BillingV5Repository))
        }
    }

    fun launchBillingFlow(activity: FragmentActivity, productId: String) {
        // The result is null both when the id has no flow and when its details have not loaded
        // yet; both cases reach the log branch.
        val productDetails = billingDataSource.productDetailsFlows[productId]?.value

        if (productDetails != null) {
            val productDetailsParamsList: List<ProductDetailsParams> = when (productDetails.productType) {
                BillingClient.ProductType.SUBS -> {
                    // Subscriptions are bought through the first offer's token
                    val offerToken =
                        productDetails.subscriptionOfferDetails!![0].offerToken

                    // The list always holds exactly one entry, so each flow buys a single product.
                    listOf(
                        ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )
                }

                else ->
                    listOf(
                        ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .build()
                    )
            }

            val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The flow runs in the data source's defaultScope, so this function returns before the
            // billing flow has been launched.
            billingDataSource.defaultScope.launch {
                billingDataSource.launchBillingFlow(
                    activity,
                    billingFlowParams
                )
            }
        } else {
            Log.e("TrivialDrive:BillingDataSource", "ProductDetails not found for: $productId")
        }
    }

    fun getProductDetails(productId: String): Flow<ProductDetails> {
        // The id must be a key of productDetailsFlows. mapNotNull drops null values, so collectors
        // only see loaded details.
        return billingDataSource.productDetailsFlows[productId]!!
            .mapNotNull { it }
    }

    fun isPremium(): Flow<Boolean> {
        // A CustomProduct counts toward premium only when blockAds is set, and a null
        // customProducts gives no flows.
        val flows = (billingDataSource.customProducts
            ?.filter { it.blockAds } ?: emptyList())
            .map {
                isPurchased(it.name)
            }
            .toList()
            .toTypedArray()
        // Emits true once any ad-blocking product is purchased, for example false and true give
        // true.
        return combine(*flows) { values -> values.any { it } }
    }

    fun isPurchased(productId: String): Flow<Boolean> {
        // The id must be a key of purchasedFlows.
        return billingDataSource.purchasedFlows[productId]!!
            .map { it }
    }

    private class PostMessagesCollector(
        private val repository: BillingV5Repository
    ) : FlowCollector<ProcessedPurchase> {

        override suspend fun emit(value: ProcessedPurchase) {
            emitPurchase(value)
        }

        private suspend fun emitPurchase(purchase: ProcessedPurchase) {
            // Each product in the purchase gets its own PurchaseResult carrying the purchase's
            // full quantity.
            purchase.products.forEach { productId: String ->
                val nonConsumables =
                    repository.billingDataSource.customProducts?.map { it.name } ?: emptyList()
                val subscriptions =
                    repository.billingDataSource.subscriptions?.map { it.name } ?: emptyList()
                val messages = repository.messages

                // customProducts is checked first, so an id in both lists is never acknowledged,
                // and an id in neither list emits nothing.
                when {
                    nonConsumables.contains(productId) -> {
                        messages.emit(
                            PurchaseResult(productId, purchase.quantity)
                        )
                    }
                    subscriptions.contains(productId) -> {
                        messages.emit(
                            PurchaseResult(productId, purchase.quantity)
                        )
                        // Because messages has no buffer, this acknowledgement waits until every
                        // subscriber has received the message.
                        repository.billingDataSource.acknowledgeSubscription()
                    }
                }
            }
        }
    }

    companion object {
        val TAG: String? = BillingV5Repository::class.simpleName
    }
}
