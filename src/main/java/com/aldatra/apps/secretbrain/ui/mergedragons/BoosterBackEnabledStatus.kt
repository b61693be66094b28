/*
 * Dims the back booster button to 60% alpha unless the engine has an available back booster and
 * the first value of the moves-available flow is true.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import kotlinx.coroutines.flow.first

suspend fun MergeDragonsFragment.updateBoosterBackEnabledStatus() {
    val isAvailable = if (binding.gameView.gameEngine.hasBackBooster && binding.gameView.gameEngine.isBackBoosterAvailable) {
        viewModel.getBoosterMovesAvailableFlow().first()
    } else {
        false
    }
    binding.boosterBack.alpha = if (isAvailable) 1.0f else 0.6f
}
