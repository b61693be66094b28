/*
 * Ignores the throwable and reports a failed reward to the view model.
 */
package com.aldatra.apps.secretbrain.ui.shop

class ShopRewardErrorHandler(private val viewModel: ShopViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.onRewardFailed()
    }
}
