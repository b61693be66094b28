/*
 * Runs the first-time unlock of the move-back booster. This happens only while the repository flag
 * is still false. It marks the booster available, grants the default back boosters, dims the
 * button when no undo is possible and shows its tooltip.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import com.aldatra.brain.over.R
import com.aldatra.core.view.booster.BoosterViewType
import com.dralelia.dragons.data.MergeDragonsRepository
import kotlinx.coroutines.flow.first

internal suspend fun MergeDragonsFragment.backBoosterTooltip(binding: FragmentMergeDragonsGameplayBinding) {
    if (!MergeDragonsRepository.isBoosterMovesBackAvailable.first()) {
        viewModel.markBoosterMovesBackAvailable()
        viewModel.addDefaultBoosters(BoosterViewType.Back)
        // Full opacity when an undo is possible now, 0.6 otherwise.
        this.binding.btnBoosterBack.setAlpha(
            if (this.binding.gameView.game.canUndo)
                1.0f
            else
                0.6f
        )

        // ПОКАЗЫВАЕМ TOOLTIP ТОЛЬКО ПРИ ПЕРВОМ ПОЛУЧЕНИИ ВОЗВРАТА ХОДА
        showTooltip(R.string.md_tooltip_use_booster_move_back, binding.btnBoosterBack)
    }
}
