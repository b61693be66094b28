/*
 * Applies the move-back booster to the running game after logging its use. It restores the newest
 * grid snapshot, score and saved game state from the undo stacks, then redraws and recomputes
 * canUndo. It also notifies the score and undo listeners. When canUndo is false the board stays as
 * it is, but the fragment is still told the board changed.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import com.aldatra.core.view.booster.BoosterViewType
import com.dralelia.dragons.game.Tile

class BackBoosterUsedObserver(
    private val fragment: MergeDragonsFragment,
    private val binding: FragmentMergeDragonsGameplayBinding,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        BaseViewModel.logEvent(MonitoringEvent.BoosterUsed(BoosterViewType.Back))
        // Применяем возврат хода
        binding.gameView.game.apply {
            if (canUndo) {
                // The undo itself is counted in movesUsed.
                movesUsed++
                effects.reset()

                val grid = grid

                val history: ArrayList<Array<Array<Tile?>>> = grid.undoHistory

                // The newest snapshot is copied into fresh Tile objects carrying their grid
                // coordinates, so the live grid does not reuse history tiles.
                val snapshot: Array<Array<Tile?>> = history.get(history.size - 1)
                for (x in snapshot.indices) {
                    for (y in snapshot[0].indices) {
                        val tile = snapshot[x][y]
                        grid.tiles[x][y] = if (tile == null) null else Tile(x, y, tile.value)
                    }
                }


                history.removeAt(history.size - 1)

                // --- Восстанавливаем счет и состояние игры ---
                val uScores = undoScores
                // A missing or empty score stack resets the score to 0. Otherwise the last entry
                // is popped, so scores [10, 40] give 40 and leave [10].
                if (uScores == null || uScores.size <= 0) {
                    score = 0
                } else {
                    val index = (uScores.size - 1).coerceAtLeast(0)
                    score = uScores[index]
                    uScores.removeAt(index)
                }
                gameState = undoGameState
                view.needsRedraw = true
                view.invalidate()


                // --- Обновляем интерфейс ---
                val scoreListener = scoreListener

                if (scoreListener != null) {
                    scoreListener.onScoreChanged(score)
                }

                val currentGrid = this.grid
                // Another undo is allowed only while history is non-empty and undoLimit is above
                // 0. With limit 3 and one snapshot left it stays true; with none left it becomes
                // false.
                canUndo = (if (currentGrid != null) minOf(undoLimit, currentGrid.undoHistory.size) else undoLimit) > 0

                val undoStateListener = undoStateListener
                if (undoStateListener != null) {
                    undoStateListener.onUndoStateChanged()
                }
            }
        }

        fragment.onBoardChanged()
    }

}
