/*
 * Action that sets the game state to 2, redraws its view and makes the view interactive again.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

internal class ResumeBoardAction(
    private val fragment: MergeDragonsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.binding.gameView.game.run {
            state = 2
            view.run {
                invalidate()
                interactive = true
            }
        }
    }
}
