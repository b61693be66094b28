/*
 * Click action that claims the Clean booster, passing the view model's current Clean count and no
 * reward source to the fragment.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.core.view.booster.BoosterViewType

internal class CleanBoosterAction(
    private val fragment: MergeDragonsFragment
) : () -> Unit {
    override fun invoke() {
        BoosterViewType.Clean.run {
            fragment.claimBooster(fragment.viewModel.getBoosterCount(this), this, null)
        }
    }
}
