/*
 * Builds the shop's item list and publishes it to the view model's shopItemsLiveData. Unless the
 * unlimited-access offer is owned, the list starts with a free rewarded hint and includes the two
 * hint packs. Booster packs are appended when remote config enables them. The paid entries pass
 * through ShopPaidItemsFlow, which looks up each product's billing details and also appends them
 * to the view model's productItems.
 */
package com.aldatra.apps.secretbrain.ui.shop

import com.aldatra.apps.secretbrain.BrainOverApplication
import com.aldatra.apps.secretbrain.data.remoteconfig.ConfigRepository
import com.aldatra.brain.over.R
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toCollection

class ShopItemsListLoader(private val viewModel: ShopViewModel) {
    suspend fun load() {
        // first() suspends until billing reports whether the offer is owned, so the list waits for
        // that answer.
        val isUnlimitedAccess = viewModel.billingDataSource
            .isPurchased("special_offer_unlimited_access")
            .first()

        val baseItems: ArrayList<ShopBaseItem> = if (!isUnlimitedAccess) {
            // A null reward state and a false one both show the free hint as unavailable.
            val isRewardAvailable = viewModel.rewardAvailable.value == true
            val rewardTitle =
                "1 ${(viewModel.app() as BrainOverApplication).resources.getString(R.string.shop_one_hint)}"

            arrayListOf(
                ShopBaseItem.FreeHint(
                    isRewardAvailable,
                    rewardTitle
                )
            )
        } else {
            arrayListOf()
        }

        // Each entry: product id, item title, icon resource
        val paidItemsData: ArrayList<Triple<String, String, Int>> = if (!isUnlimitedAccess) {
            arrayListOf(
                Triple(
                    "btn_shop_but_hint_1",
                    viewModel.getHintText(ShopViewModel.HintsAmount.HINTS_5.amount),
                    R.drawable.ic_hint_5
                ),
                Triple(
                    "btn_shop_but_hint_2",
                    viewModel.getHintText(ShopViewModel.HintsAmount.HINTS_20.amount),
                    R.drawable.ic_hint_10
                )
            )
        } else {
            arrayListOf()
        }

        // Booster entries are added after the hint packs and ignore unlimited access. An owner of
        // the offer therefore sees only boosters when the flag is on, or an empty list when it is
        // off.
        if (ConfigRepository.getInstance().isBoostersInShopEnabled()) {
            val backAmount = ShopViewModel.BoosterBackAmount.BOOSTERS_15.amount
            paidItemsData.add(
                Triple(
                    "shop_get_booster_1",
                    (viewModel.app() as BrainOverApplication).resources.getString(
                        R.string.shop_booster_back,
                        backAmount.toString()
                    ),
                    R.drawable.ic_booster_rewards_back
                )
            )
            val cleanAmount = ShopViewModel.BoosterCleanAmount.BOOSTERS_10.amount
            paidItemsData.add(
                Triple(
                    "shop_get_booster_2",
                    (viewModel.app() as BrainOverApplication).resources.getString(
                        R.string.shop_booster_clean,
                        cleanAmount.toString()
                    ),
                    R.drawable.ic_booster_rewards_clean
                )
            )
        }

        // Collecting runs each triple through ShopPaidItemsCollector one at a time, so paid items
        // keep the order of paidItemsData and follow the free hint.
        val paidItems = ShopPaidItemsFlow(paidItemsData.asFlow(), viewModel)
            .toCollection(arrayListOf())
            .map {
                ShopBaseItem.PaidHints(it)
            }
        baseItems.addAll(paidItems)
        viewModel.shopItemsLiveData.value = baseItems
    }
}
