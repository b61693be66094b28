/*
 * Describes a navigation action that carries the score, the biggest tile and a win flag as bundle
 * arguments.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * With a private constructor and an empty companion, this class only groups the nested action.
 */
class MergeDragonsUndoFinishGameDialogFragmentDirections private constructor() {
    companion object

    data class ActionMergeDragonsToGameOver(
        val score: Long = 0,
        val biggestTile: Int = 0,
        val isWin: Boolean = false,
    ) : NavDirections {
        override fun getActionId(): Int = 0
            @SuppressLint("Range")
            override fun getArguments(): Bundle {
                // A new Bundle is built on each call; its keys must match the argument names the
                // target reads.
                val result = Bundle()
                result.putLong("score", this.score)
                result.putInt("biggestTile", this.biggestTile)
                result.putBoolean("isWin", this.isWin)
                return result
            }
    }
}
