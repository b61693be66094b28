/*
 * Runs the first unlock of the clean booster. While the repository flag is still false, it marks
 * the booster available, grants the default clean boosters and shows its tooltip. Once the flag is
 * set, later calls do nothing.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import com.aldatra.brain.over.R
import com.aldatra.core.view.booster.BoosterViewType
import com.dralelia.dragons.data.MergeDragonsRepository
import kotlinx.coroutines.flow.first

internal suspend fun MergeDragonsFragment.showCleanBoosterTooltip(binding: FragmentMergeDragonsGameplayBinding) {
    if (!MergeDragonsRepository.isBoosterCleanAvailable.first()) {
        viewModel.markBoosterCleanAvailable()
        viewModel.addDefaultBoosters(BoosterViewType.Clean)

        // Показываем tooltip сразу после появления Clean бустера
        showTooltip(R.string.md_tooltip_use_booster_clean, binding.btnBoosterClean)
    }
}
