package com.dralelia.dragons.game

/**
 * A saved game, stored as JSON. Boards hold the tile values by column and row, 0 for an empty
 * cell; the undo values are the state before the last move.
 */
class GameState(
    val moves: Int = 0,
    val score: Long = 0,
    val field: Array<IntArray> = emptyArray(),
    val undoField: Array<IntArray>? = null,
    val undoScore: Long = 0,
    val undoCount: Int = 0,
    val prevLast: Int = 0,
    val dragonsOnField: List<Int> = emptyList(),
    val undoDragonsOnField: List<Int> = emptyList(),
)
