/*
 * Switches the board between pick mode and normal touch. Entering pick mode removes the tooltip,
 * sets the touch state to PICK and redraws, hides the Back, hint and replay buttons and shows
 * confirm and cancel; false delegates to exitPickMode.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.view.View
import com.dralelia.dragons.game.MainView

internal class TouchModeObserver(
    private val fragment: MergeDragonsFragment
) : (Boolean) -> Unit {
    override fun invoke(pickMode: Boolean) {
        if (pickMode) {
            fragment.binding.contentLayout.run {
                // indexOfChild returns -1 when the tooltip is not attached, and removal is skipped
                // in that case.
                if (indexOfChild(fragment.tooltip) != -1) {
                    removeView(fragment.tooltip)
                }
            }
            fragment.binding.gameView.game.view.touchState = MainView.TouchState.PICK
            fragment.binding.gameView.game.view.invalidate()
            fragment.binding.btnBoosterBack.visibility = View.GONE
            fragment.binding.btnConfirmTile.visibility = View.VISIBLE
            fragment.binding.btnCancelTile.visibility = View.VISIBLE
            fragment.binding.btnHint.visibility = View.GONE
            fragment.binding.btnReplay.visibility = View.GONE
        } else fragment.exitPickMode()
    }
}
