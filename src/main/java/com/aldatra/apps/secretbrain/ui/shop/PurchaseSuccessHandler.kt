/*
 * Credits the goods of a completed purchase to local storage, then shows a confirmation toast. The
 * product id picks the branch. Booster products read the current count from the repository flow,
 * add a fixed pack amount and write the sum back. Hint products add a pack size times the
 * purchased quantity through the view model's repository.
 */
package com.aldatra.apps.secretbrain.ui.shop

import com.aldatra.apps.secretbrain.BrainOverApplication
import com.aldatra.billing.PurchaseResult
import com.aldatra.brain.over.R
import com.dralelia.dragons.data.MergeDragonsRepository
import kotlinx.coroutines.flow.first

class PurchaseSuccessHandler(
    private val result: PurchaseResult,
    private val viewModel: ShopViewModel,
) {
    suspend fun handle() {
        val toastText = when (result.productId) {
            "shop_get_booster_1" -> {
                // first() takes the current stored count, so the write below replaces it with that
                // count plus the pack amount.
                val boosters = MergeDragonsRepository.boosterMovesFlow.first()
                val moveBoosters = ShopViewModel.BoosterBackAmount.BOOSTERS_15.amount
                MergeDragonsRepository.setMergeDragonsBoosterMoves(
                    boosters + moveBoosters,
                )
                (viewModel.app() as BrainOverApplication).getString(
                    R.string.boosters_successfully_added,
                )
            }

            "shop_get_booster_2" -> {
                val boosters = MergeDragonsRepository.boosterCleanCountFlow.first()
                val burnBoosters = ShopViewModel.BoosterCleanAmount.BOOSTERS_10.amount
                MergeDragonsRepository.setMergeDragonsBoosterCleanCount(
                    boosters + burnBoosters,
                )
                (viewModel.app() as BrainOverApplication).getString(
                    R.string.boosters_successfully_added,
                )
            }

            "btn_shop_but_hint_1" -> {
                // Hint grants scale with quantity: buying three of this product adds three times
                // HINTS_5.amount.
                viewModel.dataSourceRepository.addHintsCount(
                    (ShopViewModel.HintsAmount.HINTS_5.amount * result.quantity)
                )
                (viewModel.app() as BrainOverApplication).getString(
                    R.string.hints_successfully_added,
                )
            }

            "btn_shop_but_hint_2" -> {
                viewModel.dataSourceRepository.addHintsCount(
                    (ShopViewModel.HintsAmount.HINTS_20.amount * result.quantity)
                )
                (viewModel.app() as BrainOverApplication).getString(
                    R.string.hints_successfully_added,
                )
            }

            else -> ""
        }

        // An unknown product id still reaches this line with empty text, so a toast command is
        // posted for every purchase result.
        viewModel.viewCommands.value = ShopViewModel.ViewCommand.DisplayToast(toastText)
    }
}
