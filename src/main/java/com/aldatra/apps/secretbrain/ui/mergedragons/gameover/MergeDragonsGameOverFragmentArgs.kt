/*
 * Rebuilds the typed game-over arguments from a Bundle. Each of the three keys, score, biggestTile
 * and isWin, is required, and a missing one raises IllegalArgumentException naming it.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.gameover

import android.os.Bundle
import androidx.navigation.NavArgs

data class MergeDragonsGameOverFragmentArgs(
    val score: Long,
    val biggestTile: Int,
    val isWin: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MergeDragonsGameOverFragmentArgs {
            // Sets this class's loader on the bundle before any key is read.
            bundle.setClassLoader(MergeDragonsGameOverFragmentArgs::class.java.classLoader)
            val __score : Long
            // The explicit containsKey check matters because getLong returns 0 for an absent key,
            // so a missing score would otherwise look like a real score of 0.
            if (bundle.containsKey("score")) {
                __score = bundle.getLong("score")
            } else {
                throw IllegalArgumentException("Required argument \"score\" is missing and does not have an android:defaultValue")
            }
            val __biggestTile : Int
            if (bundle.containsKey("biggestTile")) {
                __biggestTile = bundle.getInt("biggestTile")
            } else {
                throw IllegalArgumentException("Required argument \"biggestTile\" is missing and does not have an android:defaultValue")
            }
            val __isWin : Boolean
            if (bundle.containsKey("isWin")) {
                __isWin = bundle.getBoolean("isWin")
            } else {
                throw IllegalArgumentException("Required argument \"isWin\" is missing and does not have an android:defaultValue")
            }
            // Values keep bundle types: score as Long, biggestTile as Int, isWin as Boolean.
            return MergeDragonsGameOverFragmentArgs(__score, __biggestTile, __isWin)
        }
    }
}
