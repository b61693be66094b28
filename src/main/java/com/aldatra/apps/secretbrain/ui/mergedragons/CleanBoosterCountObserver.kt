/*
 * Shows the clean booster count in the button's small circle, and a plus sign instead when the
 * count is 0.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding

class CleanBoosterCountObserver(
    private val binding: FragmentMergeDragonsGameplayBinding,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == 0) {
            binding.btnBoosterClean.smallCircleText = "+"
        } else {
            binding.btnBoosterClean.smallCircleText = it.toString()
        }
    }
}
