package com.dralelia.dragons.game

import com.dralelia.dragons.gamesettings.GameModeType
import kotlin.random.Random

/**
 * The merge game: a square board of power-of-two tiles. A move slides every tile one way and
 * merges two equal neighbours into the next value; each move that changes the board adds a new
 * tile. The last move can be undone once. The game is won at [WIN_VALUE] and over when no move is
 * left.
 */
class MainGame(val view: MainView, gameModeType: GameModeType = GameModeType.FOUR) {

    companion object {
        const val UP = 0
        const val RIGHT = 1
        const val DOWN = 2
        const val LEFT = 3
        const val WIN_VALUE = 2048
    }

    var onCellPressListener: (() -> Unit)? = null
    var onScoredMergeListener: ((Long) -> Unit)? = null
    var onStepFinishedListener: ((Int) -> Unit)? = null
    var onGameOverListener: (() -> Unit)? = null
    var onWinListener: (() -> Unit)? = null

    var grid = Grid(gameModeType)
        private set
    var score = 0L
        private set
    var moves = 0

    /** How many times the last move can still be undone: 1 after a move, 0 after an undo. */
    var undoRemaining = 0
        private set

    /** The board before the last move, null when there is nothing to undo. */
    var UndoField: Array<IntArray>? = null
        private set
    private var undoScore = 0L

    /** The biggest tile before the last move, so a move that first reaches [WIN_VALUE] wins. */
    private var prevLast = 0
    private var dragonsOnField = emptyList<Int>()
    private var dragonsOnFieldPrev = emptyList<Int>()

    /** The tile picked on the board in the pick mode. */
    var pickedTile: Tile? = null

    init {
        newGame()
    }

    fun newGame() {
        grid = Grid(grid.gameModeType)
        score = 0
        moves = 0
        clearUndo()
        pickedTile = null
        addRandomTile()
        addRandomTile()
        dragonsOnField = dragons()
        view.invalidate()
    }

    fun move(direction: Int) {
        val size = grid.field.size
        val before = grid.values()
        val biggestBefore = grid.biggestTile()
        var gained = 0L
        for (line in 0 until size) {
            // the cells of one line, first the one the tiles slide towards
            val cells = (0 until size).map { i ->
                when (direction) {
                    UP -> line to i
                    DOWN -> line to size - 1 - i
                    LEFT -> i to line
                    else -> size - 1 - i to line
                }
            }
            val values = cells.mapNotNull { (x, y) -> grid.field[x][y]?.value }
            val merged = ArrayList<Int>()
            var i = 0
            while (i < values.size) {
                if (i + 1 < values.size && values[i] == values[i + 1]) {
                    merged += values[i] * 2
                    gained += values[i] * 2
                    i += 2
                } else {
                    merged += values[i++]
                }
            }
            cells.forEachIndexed { index, (x, y) -> grid.field[x][y] = merged.getOrNull(index)?.let { Tile(x, y, it) } }
        }
        if (grid.values().contentDeepEquals(before)) return

        UndoField = before
        undoScore = score
        undoRemaining = 1
        dragonsOnFieldPrev = dragonsOnField
        prevLast = biggestBefore
        score += gained
        moves++
        addRandomTile()
        dragonsOnField = dragons()
        view.invalidate()
        if (gained > 0) onScoredMergeListener?.invoke(score)
        onStepFinishedListener?.invoke(moves)
        if (prevLast < WIN_VALUE && grid.biggestTile() >= WIN_VALUE) {
            onWinListener?.invoke()
        } else if (!hasMoves()) {
            onGameOverListener?.invoke()
        }
    }

    fun hasMoves(): Boolean {
        val field = grid.field
        if (grid.emptyCells().isNotEmpty()) return true
        return field.indices.any { x ->
            field.indices.any { y ->
                val value = field[x][y]?.value
                (x + 1 < field.size && field[x + 1][y]?.value == value) ||
                    (y + 1 < field.size && field[x][y + 1]?.value == value)
            }
        }
    }

    /** Puts the board back as it was before the last move; false when there is nothing to undo. */
    fun undo(): Boolean {
        val undoField = UndoField
        if (undoField == null || undoRemaining <= 0) return false
        setField(undoField)
        score = undoScore
        dragonsOnField = dragonsOnFieldPrev
        clearUndo()
        view.invalidate()
        onScoredMergeListener?.invoke(score)
        return true
    }

    /** Whether the last move can be undone now. */
    fun freeUndo(): Boolean = UndoField != null && undoRemaining > 0

    fun filledCells(): Int = grid.field.sumOf { column -> column.count { it != null } }

    fun canClearTile(): Boolean = filledCells() > 0

    /** Removes the [count] smallest tiles. */
    fun autoRemove(count: Int) {
        grid.field.flatMap { it.filterNotNull() }.sortedBy { it.value }.take(count)
            .forEach { grid.field[it.x][it.y] = null }
        clearUndo()
        dragonsOnField = dragons()
        view.invalidate()
    }

    fun createGameState() = GameState(
        moves = moves,
        score = score,
        field = grid.values(),
        undoField = UndoField,
        undoScore = undoScore,
        undoCount = undoRemaining,
        prevLast = prevLast,
        dragonsOnField = dragonsOnField,
        undoDragonsOnField = dragonsOnFieldPrev,
    )

    fun restoreGameState(
        score: Long,
        field: Array<IntArray>,
        UndoField: Array<IntArray>?,
        UndoScore: Long,
        UndoLife: Int,
        prevLast: Int,
        dragonsOnField: List<Int>,
        dragonsOnFieldPrev: List<Int>,
    ) {
        if (field.isEmpty()) return
        if (field.size != grid.field.size) {
            grid = Grid(GameModeType.values().first { it.size == field.size })
        }
        setField(field)
        this.score = score
        this.UndoField = UndoField
        undoScore = UndoScore
        undoRemaining = UndoLife
        this.prevLast = prevLast
        this.dragonsOnField = dragonsOnField
        this.dragonsOnFieldPrev = dragonsOnFieldPrev
        view.invalidate()
        if (!hasMoves()) onGameOverListener?.invoke()
    }

    private fun setField(values: Array<IntArray>) {
        values.forEachIndexed { x, column ->
            column.forEachIndexed { y, value -> grid.field[x][y] = if (value > 0) Tile(x, y, value) else null }
        }
    }

    private fun clearUndo() {
        UndoField = null
        undoScore = 0
        undoRemaining = 0
    }

    private fun addRandomTile() {
        val cells = grid.emptyCells()
        if (cells.isEmpty()) return
        val (x, y) = cells[Random.nextInt(cells.size)]
        grid.field[x][y] = Tile(x, y, if (Random.nextInt(10) == 0) 4 else 2)
    }

    private fun dragons() = grid.field.flatMap { column -> column.mapNotNull { it?.value } }.distinct().sorted()
}
