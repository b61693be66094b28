/*
 * Observer that writes a count into the Back button's small circle, showing "+" for zero and the
 * number otherwise; for example, 3 shows "3".
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding

internal class SmallCircleTextObserver(
    private val binding: FragmentMergeDragonsGameplayBinding
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        if (value == 0) {
            binding.btnBoosterBack.smallCircleText = "+"
        } else binding.btnBoosterBack.smallCircleText = "$value"
    }
}
