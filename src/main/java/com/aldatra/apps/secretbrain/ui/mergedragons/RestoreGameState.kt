/*
 * Loads the saved game from the repository and writes it into the live game: mode, board size,
 * score, tiles, high score, undo score and game states. When the save allowed undo, it also
 * rebuilds the undo history and score stack. It then recomputes canUndo from that history,
 * notifies the score and undo listeners and recomputes the fragment's boardState. A missing save,
 * or one whose mode size differs from the current grid's, leaves the game and boardState
 * untouched.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import com.dralelia.dragons.data.MergeDragonsRepository
import com.dralelia.dragons.game.Tile
import java.lang.reflect.Array as ReflectArray

internal suspend fun MergeDragonsFragment.restoreGameState(binding: FragmentMergeDragonsGameplayBinding) {
    val mergeDragonsState = MergeDragonsRepository.getMergeDragonsGameState()
    if (mergeDragonsState != null && mergeDragonsState.gameModeType.size == binding.gameView.game.grid().gameModeType.size) {
        binding.gameView.game.let { mainGame ->

            mainGame.effects.reset()
            val gameModeType = mergeDragonsState.gameModeType
            mainGame.gameModeType = gameModeType
            mainGame.boardWidth = gameModeType.size
            mainGame.boardHeight = gameModeType.size
            mainGame.score = mergeDragonsState.field.score

            // Восстанавливаем поле
            val field = mergeDragonsState.field.field
            for (x in field.indices) {
                for (y in field[x].indices) {
                    val value = field[x][y]
                    // Stored value 0 marks an empty cell; any other value becomes a new Tile at
                    // that position. For example, 4L at [1][2] becomes Tile(1, 2, 4).
                    if (value != 0L) {
                        mainGame.grid.tiles[x][y] = Tile(
                            x, y,
                            value.toInt()
                        )
                    } else {
                        mainGame.grid.tiles[x][y] = null
                    }
                }
            }

            mainGame.highScore = mergeDragonsState.highScore
            mainGame.undoScore = mergeDragonsState.undoScore
            mainGame.canUndo = mergeDragonsState.canUndo
            mainGame.gameState = mergeDragonsState.gameState
            mainGame.undoGameState = mergeDragonsState.undoGameState

            // Восстанавливаем историю ходов
            if (mainGame.canUndo) {
                mainGame.grid.undoHistory.clear()
                mainGame.undoScores.clear()

                // Each saved undo state pushes its score and grid snapshot in saved order, so the
                // last saved state is the first one the move-back booster pops.
                mergeDragonsState.undoStates.forEach {
                    mainGame.undoScores.add(it.score)

                    val dims = intArrayOf(
                        it.field.size, it.field.size
                    )
                    // Reflection builds a size-by-size Tile array matching the Array<Array<Tile?>>
                    // snapshots stored in undoHistory.
                    @Suppress("UNCHECKED_CAST")
                    val time = ReflectArray.newInstance(Tile::class.java, *dims) as Array<Array<Tile?>>

                    val gridArray = it.field
                    for (j in gridArray.indices) {
                        for (k in gridArray.indices) {
                            // Here only positive values become tiles, so zero or negative values
                            // leave the cell null.
                            time[j][k] = if (gridArray[j][k] > 0L) {
                                Tile(j, k, gridArray[j][k].toInt())
                            } else {
                                null
                            }
                        }
                    }

                    mainGame.grid.undoHistory.add(time)
                }
            }

            val scoreListener = mainGame.scoreListener
            if (scoreListener != null) {
                scoreListener.onScoreChanged(mainGame.score)
            }

            val grid = mainGame.grid
            val undoLimit = mainGame.undoLimit
            // This overrides the saved canUndo. With undoLimit 2 and an empty rebuilt history it
            // becomes false.
            mainGame.canUndo = (if (grid != null) minOf(undoLimit, grid.undoHistory.size) else undoLimit) > 0

            val undoStateListener = mainGame.undoStateListener
            if (undoStateListener != null) {
                undoStateListener.onUndoStateChanged()
            }
        }
        // Recomputed only when a save was restored, after every game field above has been set.
        boardState = updateBoardState()
    }
}
