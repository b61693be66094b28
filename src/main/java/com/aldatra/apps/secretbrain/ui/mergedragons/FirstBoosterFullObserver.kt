/*
 * Reacts to the first (Back) booster charge being full by launching its animation in the
 * fragment's lifecycle scope and setting the Back button's progress to its maximum; false does
 * nothing.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.lifecycle.lifecycleScope
import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import kotlinx.coroutines.launch

internal class FirstBoosterFullObserver(
    private val fragment: MergeDragonsFragment,
    private val binding: FragmentMergeDragonsGameplayBinding
) : (Boolean) -> Unit {
    override fun invoke(isFull: Boolean) {
        if (isFull) {
            fragment.lifecycleScope.launch {
                animateFirstBooster(fragment, binding)
            }
            binding.btnBoosterBack.progress = binding.btnBoosterBack.maxProgress
        }
    }
}
