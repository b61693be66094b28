/*
 * Increments the repository's hint count when the rewarded-ad callback runs.
 */
package com.aldatra.apps.secretbrain.ui.shop

class RewardedVideoAdHandler(
    private val viewModel: ShopViewModel,
) {
    suspend fun onRewarded() {
        viewModel.dataSourceRepository.incrementHintsCount()
    }
}
