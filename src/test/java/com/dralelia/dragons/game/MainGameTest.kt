/*
 * Robolectric tests of the game that a MainView builds: each test loads a board through set, plays
 * moves, then checks the grid, score, move count, undo and listener calls. JUnit makes a new
 * instance for each test, so the game, its listeners and its score start afresh every time.
 */
package com.dralelia.dragons.game

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainGameTest {
    private val game = MainView(ApplicationProvider.getApplicationContext(), null).game

    /** Sets the board by rows; the game keeps it by column, then row. */
    private fun set(vararg rows: IntArray) =
        game.restoreGameState(0, Array(4) { x -> IntArray(4) { y -> rows[y][x] } }, null, 0, 0, 0, emptyList(), emptyList())

    /**
     * Reads row y back out of the column-first grid, so row(0) is the first array given to set.
     */
    private fun row(y: Int) = IntArray(4) { x -> game.grid.values()[x][y] }

    /**
     * Several rows can share this array because set copies each value into new arrays.
     */
    private val empty = intArrayOf(0, 0, 0, 0)

    @Test
    fun aMoveMergesEachPairOnceScoresItAndAddsOneTile() {
        set(intArrayOf(2, 2, 2, 2), intArrayOf(4, 4, 8, 0), intArrayOf(2, 0, 2, 4), empty)
        game.move(MainGame.LEFT)
        // the new tile lands in any of the cells left empty
        assertEquals(listOf(4, 4, 8, 8, 4, 4), (0..2).flatMap { row(it).take(2) })
        assertEquals(4L + 4 + 8 + 4, game.score)
        // Six tiles remain after the merges, plus the one new tile.
        assertEquals(7, game.filledCells())
        assertEquals(1, game.moves)
    }

    @Test
    fun aMoveThatChangesNothingIsNoMove() {
        set(intArrayOf(2, 4, 0, 0), empty, empty, empty)
        game.move(MainGame.LEFT)
        assertEquals(2, game.filledCells())
        assertEquals(0, game.moves)
        assertFalse(game.undo())
    }

    @Test
    fun undoTakesBackTheLastMoveOnce() {
        set(intArrayOf(2, 2, 0, 0), empty, empty, empty)
        game.move(MainGame.RIGHT)
        assertTrue(game.freeUndo())
        assertTrue(game.undo())
        assertArrayEquals(intArrayOf(2, 2, 0, 0), row(0))
        assertEquals(2, game.filledCells())
        assertEquals(0L, game.score)
        assertNull(game.UndoField)
        assertFalse(game.undo())
    }

    @Test
    fun theGameIsOverWhenNoTwoNeighboursMatchAndWonWhen2048IsFirstReached() {
        var over = 0
        var won = 0
        game.onGameOverListener = { over++ }
        game.onWinListener = { won++ }
        set(intArrayOf(2, 4, 2, 4), intArrayOf(4, 2, 4, 2), intArrayOf(2, 4, 2, 64), intArrayOf(8, 16, 0, 32))
        assertTrue(game.hasMoves())
        // Only the bottom-right cell is empty after the slide, so the new tile lands there beside
        // 32 and 64.
        game.move(MainGame.LEFT)
        assertFalse(game.hasMoves())
        assertEquals(1, over)

        set(intArrayOf(1024, 1024, 0, 0), empty, empty, empty)
        game.move(MainGame.LEFT)
        // Moving the 2048 again must not call the win listener a second time.
        game.move(MainGame.RIGHT)
        assertEquals(1, won)
    }

    @Test
    fun autoRemoveClearsTheSmallestTiles() {
        set(intArrayOf(2, 4, 8, 16), intArrayOf(2, 0, 0, 0), empty, empty)
        // The three smallest tiles here are 2, 2 and 4.
        game.autoRemove(3)
        assertArrayEquals(intArrayOf(0, 0, 8, 16), row(0))
        assertArrayEquals(empty, row(1))
    }
}
