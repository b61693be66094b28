/*
 * Cold flow that runs the source triples through a fresh ShopPaidItemsCollector on every collect,
 * so each collection appends to productItems again.
 */
package com.aldatra.apps.secretbrain.ui.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShopPaidItemsFlow(
    private val dataFlow: Flow<Triple<String, String, Int>>,
    private val viewModel: ShopViewModel
) : Flow<ShopViewItem> {
    override suspend fun collect(collector: FlowCollector<ShopViewItem>) {
        dataFlow.collect(ShopPaidItemsCollector(collector, viewModel))
    }
}
