/*
 * Reacts to the Clean booster charge being full or not. When it is full, it launches the
 * second-booster animation in the fragment's lifecycle scope and fills the Clean button's progress
 * to its maximum.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.lifecycle.lifecycleScope
import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import kotlinx.coroutines.launch

internal class BoosterCleanEnabledObserver(
    private val fragment: MergeDragonsFragment,
    private val binding: FragmentMergeDragonsGameplayBinding
) : (Boolean) -> Unit {
    override fun invoke(isFull: Boolean) {
        if (isFull) {
            fragment.lifecycleScope.launch {
                animateSecondBooster(fragment, binding)

            }
            binding.btnBoosterClean.progress = binding.btnBoosterClean.maxProgress
        }
        // A full charge alone is not enough: with no moves left, Clean stays disabled, and a false
        // value always disables it.
        val enabled = isFull && fragment.binding.gameView.game.hasMoves()
        fragment.setCleanEnabled(enabled)
    }
}
