/*
 * Reads the clean booster availability flow's current value once and sets the clean button's
 * completed indicator from it.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import com.dralelia.dragons.data.MergeDragonsRepository
import kotlinx.coroutines.flow.first

internal suspend fun MergeDragonsFragment.updateCleanBoosterEnabled(binding: FragmentMergeDragonsGameplayBinding) {
    binding.btnBoosterClean.completed.setActive(MergeDragonsRepository.isBoosterCleanAvailable.first())
}
