package com.dralelia.dragons.util

import androidx.annotation.DrawableRes
import com.aldatra.brain.over.R

/**
 * The dragon of each tile value: a tile of 2 is the first dragon, each doubling the next one, up
 * to the last at 2048 and above.
 */
object DragonsMapping {
    private val dragons = intArrayOf(
        R.drawable.dragon_2, R.drawable.dragon_4, R.drawable.dragon_8, R.drawable.dragon_16,
        R.drawable.dragon_32, R.drawable.dragon_64, R.drawable.dragon_128, R.drawable.dragon_256,
        R.drawable.dragon_512, R.drawable.dragon_1024, R.drawable.dragon_2048,
    )

    @DrawableRes
    fun getMapping(tileValue: Int): Int =
        dragons[(Integer.numberOfTrailingZeros(tileValue.coerceAtLeast(2)) - 1).coerceAtMost(dragons.size - 1)]

    /** The trophy of a finished game is the dragon of its biggest tile. */
    @DrawableRes
    fun getFor(biggestTile: Int): Int = getMapping(biggestTile)

    /** The image shared from the game-over screen. */
    @DrawableRes
    fun getLevelImage(biggestTile: Int): Int = getMapping(biggestTile)
}
