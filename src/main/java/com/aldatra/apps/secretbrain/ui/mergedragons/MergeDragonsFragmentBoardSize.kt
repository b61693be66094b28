/*
 * Reads the stored board size once and sizes the game view: exactly 5 selects FIVE, while any
 * other value, such as 4 or 6, falls back to FOUR.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import com.dralelia.dragons.gamesettings.GameModeType
import kotlinx.coroutines.flow.first

suspend fun MergeDragonsFragment.applyBoardSize(binding: FragmentMergeDragonsGameplayBinding) {
    val boardSize = viewModel.getBoardSizeFlow().first()
    binding.gameView.setGameSize(
        if (boardSize == 5L) {
            GameModeType.FIVE
        } else {
            GameModeType.FOUR
        }
    )
}
