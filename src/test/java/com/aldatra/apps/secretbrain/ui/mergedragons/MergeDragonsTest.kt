/*
 * Robolectric tests for the merge game board, reached from home through the levels list. `board`
 * turns rows into the column-first array the game keeps, and `restore` loads it through
 * `restoreGameState`, so each test can set an exact position before a swipe. The tests cover the
 * tutorial shown once, moves, saving and restoring with the best score, new games, the no-move
 * dialog with undo or finish, the game-over screen's share and play-again, and reaching 2048.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.levels.LevelsFragment
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsBoosterDialogFragment
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsNewGameDialog
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsUndoFinishGameDialogFragment
import com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.MergeDragonsWinContinueOrFinishGameViewModelDialogFragment
import com.aldatra.apps.secretbrain.ui.mergedragons.gameover.MergeDragonsGameOverFragment
import com.aldatra.apps.secretbrain.ui.mergedragons.tutorial.MergeDragonsTutorialFragment
import com.aldatra.brain.over.R
import com.dralelia.dragons.data.MergeDragonsRepository
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MergeDragonsTest {
    private val host = AppHost().also { StoredData.clear() }

    private fun fragments() = host.fragments()

    private fun game() = host.mergeGame()

    /**
     * `check` fails when the view has no click listener; the 500 ms wait lets the resulting screen
     * appear.
     */
    private fun tap(fragment: Fragment, id: Int) {
        check(fragment.requireView().findViewById<android.view.View>(id).performClick())
        host.waitFor(500)
    }

    private fun openGame() {
        host.startToHome()
        host.openMergeGame()
    }

    private fun swipe(direction: String) = host.swipe(host.resumed!!.findViewById(R.id.gameView), direction)

    /** A board by rows, as the game keeps it: by column, then row. */
    private fun board(vararg rows: IntArray) = Array(rows.size) { x -> IntArray(rows.size) { y -> rows[y][x] } }

    private fun restore(field: Array<IntArray>, prevLast: Int) =
        game().restoreGameState(0, field, null, 0, 0, prevLast, emptyList(), emptyList())

    @Test
    fun theCardOpensTheTutorialOnceThenTheBoardThatSwipesMove() {
        host.startToHome()
        host.tap(R.id.levelsButton)
        host.openMergeGameFromLevels(pastTutorial = false)
        val tutorial = fragments().last()
        assertTrue(tutorial is MergeDragonsTutorialFragment)
        tap(tutorial, R.id.startButton)
        assertTrue(fragments().last() is MergeDragonsFragment)
        assertEquals(2, game().filledCells())

        val before = game().grid.values()
        // A direction is swiped only while the board is unchanged, so exactly one move counts and
        // the label reads "Moves: 1".
        listOf("left", "down", "right", "up").forEach { if (game().grid.values().contentDeepEquals(before)) swipe(it) }
        assertNotEquals(before.map { it.toList() }, game().grid.values().map { it.toList() })
        assertEquals("Moves: 1", host.resumed!!.findViewById<TextView>(R.id.tvMovesCount).text)

        host.tap(R.id.back)
        assertTrue(fragments().last() is LevelsFragment)
        host.openMergeGameFromLevels()
        assertTrue(fragments().last() is MergeDragonsFragment)
    }

    @Test
    fun theBoardIsSavedOnLeavingAndRestoredOnReturnAndTheBestScoreKept() {
        openGame()
        // Swiping left turns the first row 2, 2, 4, 4 into 4, 8, scoring 4 + 8 = 12; the lone 8 in
        // the last row only slides.
        restore(board(intArrayOf(2, 2, 4, 4), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 8)), 8)
        swipe("left")
        assertEquals(12L, game().score)
        val saved = game().grid.values()

        // Leaving saves the board and returning restores the same grid and score, and the best
        // score of 12 is stored.
        host.tap(R.id.back)
        host.openMergeGameFromLevels()
        assertEquals(saved.map { it.toList() }, game().grid.values().map { it.toList() })
        assertEquals(12L, game().score)
        assertEquals(12L, AppHost.withStoredData { MergeDragonsRepository.highScoreFlow.first() })

        host.tap(R.id.rightIcon)
        val dialog = fragments().last()
        assertTrue(dialog is MergeDragonsNewGameDialog)
        check(dialog.requireView().findViewById<android.view.View>(R.id.newGameConfirm).performClick())
        host.waitFor(500)
        // A new game starts with two tiles and a score of 0, while the best score stays at 12.
        assertEquals(2, game().filledCells())
        assertEquals(0L, game().score)
        assertEquals(12L, AppHost.withStoredData { MergeDragonsRepository.highScoreFlow.first() })

        // a second new game on the same screen
        restore(board(intArrayOf(2, 4, 8, 16), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 0)), 16)
        host.tap(R.id.rightIcon)
        tap(fragments().last(), R.id.newGameConfirm)
        assertEquals(2, game().filledCells())
    }

    @Test
    fun noMoveLeftOffersUndoOrFinishAndFinishShowsTheGameOverScreen() {
        openGame()
        // This nearly full board has no merges. After the left swipe the last row becomes 8, 16,
        // 32 with its end empty, and the test expects no move to remain, so the undo-or-finish
        // dialog opens.
        restore(board(intArrayOf(2, 4, 2, 4), intArrayOf(4, 2, 4, 2), intArrayOf(2, 4, 2, 64), intArrayOf(8, 16, 0, 32)), 64)
        swipe("left")
        var dialog = fragments().last()
        assertTrue(dialog is MergeDragonsUndoFinishGameDialogFragment)

        tap(dialog, R.id.undoButton) // a video (the ad stand-in) takes the last move back
        assertTrue(fragments().last() is MergeDragonsFragment)
        // `[2][3]` is column 2 of the last row, the cell that was empty before the swipe, so the
        // undo has restored it.
        assertEquals(0, game().grid.values()[2][3])
        swipe("left")
        dialog = fragments().last()
        assertTrue(dialog is MergeDragonsUndoFinishGameDialogFragment)
        tap(dialog, R.id.finishGameButton)
        val gameOver = fragments().last()
        assertTrue(gameOver is MergeDragonsGameOverFragment)
        val view = gameOver.requireView()
        assertEquals("Game over", view.findViewById<TextView>(R.id.title).text)
        // The restored game started at a score of 0 and no merge took place, so the score shows
        // "0".
        assertEquals("0", view.findViewById<TextView>(R.id.score).text)

        tap(gameOver, R.id.shareButton)
        // The last sent intent is a chooser. Its `EXTRA_INTENT` is the share intent, and that
        // intent's `EXTRA_STREAM` is an image served by the app's file provider, which must not be
        // empty.
        val chooser = host.sentOut.last()
        val shared = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        val image = shared.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        assertEquals("com.aldatra.brain.over.fileprovider", image.authority)
        assertTrue(host.app.contentResolver.openInputStream(image)!!.readBytes().isNotEmpty())

        // Back boosters are set to 0 before the new game, so the game after play-again has none.
        AppHost.withStoredData { MergeDragonsRepository.setMergeDragonsBoosterMoves(0) }
        tap(gameOver, R.id.playAgainButton)
        assertTrue(fragments().last() is MergeDragonsFragment)
        assertEquals(2, game().filledCells())

        // the new game knows no take-back is left: the booster asks for more instead of undoing
        listOf("left", "down", "right", "up").forEach { if (game().moves == 0) swipe(it) }
        host.tap(R.id.firstBooster)
        assertTrue(fragments().last() is MergeDragonsBoosterDialogFragment)
    }

    @Test
    fun reaching2048OpensTheWinDialogToKeepPlayingOrFinishAsWon() {
        openGame()
        // Two 1024 tiles side by side merge to 2048 on a left swipe, which opens the win dialog.
        val win = board(intArrayOf(1024, 1024, 0, 0), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 0), intArrayOf(0, 0, 0, 0))
        restore(win, 1024)
        swipe("left")
        var dialog = fragments().last()
        assertTrue(dialog is MergeDragonsWinContinueOrFinishGameViewModelDialogFragment)
        tap(dialog, R.id.continueButton)
        assertTrue(fragments().last() is MergeDragonsFragment)
        swipe("right")
        // After the restore, the count covers the winning swipe and this one, and the screen stays
        // on the board.
        assertEquals(2, game().moves)
        assertTrue(fragments().last() is MergeDragonsFragment)

        restore(win, 1024)
        swipe("left")
        dialog = fragments().last()
        assertTrue(dialog is MergeDragonsWinContinueOrFinishGameViewModelDialogFragment)

        // Finishing after the win shows the game-over screen titled "You won!", and its levels
        // button leads back to the list.
        tap(dialog, R.id.finishButton)
        val gameOver = fragments().last()
        assertTrue(gameOver is MergeDragonsGameOverFragment)
        assertEquals("You won!", gameOver.requireView().findViewById<TextView>(R.id.title).text)

        tap(gameOver, R.id.levelsButton)
        assertTrue(fragments().last() is LevelsFragment)
    }
}
