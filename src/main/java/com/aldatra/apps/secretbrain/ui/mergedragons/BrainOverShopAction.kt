/*
 * Action that asks the view model to navigate to the shop, opened for the BRAIN_OVER game.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.NavGraphDirections
import com.aldatra.apps.secretbrain.ui.JsGame

internal class BrainOverShopAction(
    private val fragment: MergeDragonsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.navigate(NavGraphDirections.toShopFragment(JsGame.BRAIN_OVER))
    }
}
