/*
 * Enables the clean booster only when the engine has and allows it and the first value of the
 * clean-availability flow is true.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import kotlinx.coroutines.flow.first

suspend fun MergeDragonsFragment.updateBoosterCleanEnabledStatus() {
    val gameEngine = binding.gameView.gameEngine
    val isAvailable = if (gameEngine.hasCleanBooster && gameEngine.isCleanBoosterAvailable) {
        viewModel.getBoosterCleanAvailableFlow().first()
    } else {
        false
    }
    setCleanBoosterEnabled(isAvailable)
}
