/*
 * Navigates to the game-over-or-undo screen whenever the game reports game over. A status with
 * only canUndo set, and any reset, do nothing.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.navigation.ActionOnlyNavDirections
import com.aldatra.brain.over.R
import com.dralelia.dragons.game.MainGame

class MergeDragonsGameStatusListener(private val fragment: MergeDragonsFragment) :
    MainGame.GameStatusChangeListener {
    override fun onGameStatusChanged(gameOver: Boolean, canUndo: Boolean) {
        if (gameOver || canUndo) {
            if (gameOver) {
                fragment.viewModel.navigate(ActionOnlyNavDirections(R.id.action_merge_dragons_to_game_over_or_undo))
            }
        }
    }

    override fun onGameReset() {
    }
}
