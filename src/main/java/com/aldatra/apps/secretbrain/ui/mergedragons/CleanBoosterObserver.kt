/*
 * Applies the Clean booster once the player confirms a picked tile. It notifies the view model,
 * logs the booster use, clears the matching tiles and the grid history, then recomputes undo
 * availability, refreshes the boosters and leaves pick mode.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.databinding.FragmentMergeDragonsGameplayBinding
import com.aldatra.core.view.booster.BoosterViewType

internal class CleanBoosterObserver(
    private val binding: FragmentMergeDragonsGameplayBinding,
    private val fragment: MergeDragonsFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // With no selected cell nothing happens, not even the log event.
        val cell = binding.gameView.game.selectedCell ?: return
        fragment.viewModel.onConfirmPickTileClick(binding.gameView.game)

        BaseViewModel.logEvent(MonitoringEvent.BoosterUsed(BoosterViewType.Clean))

        // Remove every tile at the selected cell and drop the undo history
        run {
            val grid = binding.gameView.game.grid ?: return@run
            for (y in grid.tiles.indices) {
                // The column range comes from row 0, so the loop assumes that every row has the
                // same width.
                for (x in grid.tiles[0].indices) {
                    val t = grid.tiles[y][x]
                    if (t != null && t.x == cell.x && t.y == cell.y) {
                        grid.tiles[y][x] = null
                    }
                }
            }
            grid.history.clear()
        }
        binding.gameView.game.apply {
            // History was just cleared, so with a grid present this gives false. With no grid it
            // falls back to undoCount > 0; for example, an undoCount of 3 gives true.
            canUndo = minOf(undoCount, grid?.history?.size ?: undoCount) > 0
            undoListener?.onStateChanged()
        }
        fragment.refreshBoosters()
        fragment.exitPickMode()
    }
}
