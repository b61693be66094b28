/*
 * Action that resets the game, then the fragment's board, and sets the pick counter back to zero.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

internal class ResetBoardAction(
    private val fragment: MergeDragonsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.gameView.game.reset()
        fragment.resetBoard()
        fragment.pickCount = 0
    }
}
