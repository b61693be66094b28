/*
 * Turns each (product id, title, icon) triple into a ShopViewItem priced from the product's
 * billing details. It records the product in the view model's productItems and then passes the
 * view item downstream. Each product lookup suspends, so items are emitted strictly in input
 * order.
 */
package com.aldatra.apps.secretbrain.ui.shop

import com.aldatra.billing.getOneTimePrice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ShopPaidItemsCollector(
    private val collector: FlowCollector<ShopViewItem>,
    private val viewModel: ShopViewModel
) : FlowCollector<Triple<String, String, Int>> {
    override suspend fun emit(value: Triple<String, String, Int>) {
        val productKey = value.first
        val itemName = value.second
        val itemIconResId = value.third

        val productDetails = viewModel.billingDataSource.getProductDetails(productKey).first()

        val shopViewItem = ShopViewItem(
            itemName,
            itemIconResId,
            productDetails.getOneTimePrice()
        )

        viewModel.productItems.add(ShopViewModel.ProductItem(productKey, productDetails, shopViewItem))

        collector.emit(shopViewItem)
    }
}
