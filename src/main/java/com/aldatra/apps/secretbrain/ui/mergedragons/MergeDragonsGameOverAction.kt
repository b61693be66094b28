/*
 * Ends a merge dragons session by navigating to the game over screen with the current score and
 * biggest tile and logging an analytics event. A biggest tile of 2048 or more counts as a victory.
 * When the engine does not report game over, it also resets the game and refreshes the boosters
 * after navigating.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

class MergeDragonsGameOverAction(private val fragment: MergeDragonsFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.binding.gameView.gameEngine.isGameOver) {
            val maxValue = fragment.biggestTile
            val score = fragment.binding.gameView.gameEngine.score
            // Example: a biggest tile of 1024 gives false and 2048 gives true.
            val isVictory = maxValue >= 2048

            fragment.viewModel.navigate(
                MergeDragonsFragmentDirections.actionMergeDragonsToGameOver(score, maxValue, isVictory)
            )
            fragment.viewModel.analytics.logEvent("MergeDragonsGameOver")
        } else {
            val maxValue = fragment.biggestTile
            val score = fragment.binding.gameView.gameEngine.score
            val isVictory = maxValue >= 2048

            fragment.viewModel.navigate(
                MergeDragonsFragmentDirections.actionMergeDragonsToGameOver(score, maxValue, isVictory)
            )
            fragment.viewModel.analytics.logEvent("MergeDragonsGameOver")
            fragment.resetGame()
            fragment.refreshBoosters()
        }
    }
}
