package com.dralelia.dragons.game

import com.dralelia.dragons.gamesettings.GameModeType

/**
 * The square board of a game mode: [field] holds the tiles by column and row, null where a cell
 * is empty.
 */
class Grid(val gameModeType: GameModeType) {
    val field: Array<Array<Tile?>> = Array(gameModeType.size) { arrayOfNulls<Tile>(gameModeType.size) }

    fun values(): Array<IntArray> = Array(field.size) { x -> IntArray(field.size) { y -> field[x][y]?.value ?: 0 } }

    fun biggestTile(): Int = field.maxOf { column -> column.maxOf { it?.value ?: 0 } }

    fun emptyCells(): List<Pair<Int, Int>> =
        field.indices.flatMap { x -> field.indices.filter { y -> field[x][y] == null }.map { y -> x to y } }
}
