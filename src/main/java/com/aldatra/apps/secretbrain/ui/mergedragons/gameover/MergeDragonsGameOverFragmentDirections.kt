/*
 * Builds the two navigation actions that leave the dragons game-over screen. One goes to the
 * levels screen and carries a JsGame; the other restarts play and carries a startNewGame flag. The
 * outer class cannot be constructed, so callers use the companion factories, which hand back the
 * private action classes typed as NavDirections. Each action reports its action id and fills a
 * fresh Bundle on every getArguments call.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.gameover

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.brain.over.R
import java.io.Serializable

class MergeDragonsGameOverFragmentDirections private constructor() {

    private class ActionMergeDragonsGameOverToLevelsFragment(val jsGame: JsGame) : NavDirections {
        override fun getActionId() = R.id.action_merge_dragons_game_over_to_levelsFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                when {
                    // The branch depends on JsGame's declared type, not on the value. Parcelable
                    // is tested first, so a type that is both is stored as Parcelable. An enum
                    // JsGame falls into the Serializable branch, because every Java enum
                    // implements Serializable.
                    Parcelable::class.java.isAssignableFrom(JsGame::class.java) -> {
                        result.putParcelable("jsGame", this.jsGame as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(JsGame::class.java) -> {
                        result.putSerializable("jsGame", this.jsGame as Serializable)
                    }
                    else -> throw UnsupportedOperationException(JsGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing javaClass means a null or foreign object returns false here, before the
            // cast below can throw.
            if (other?.javaClass != javaClass) return false

            other as ActionMergeDragonsGameOverToLevelsFragment

            // Equality and hashCode rest only on jsGame, so two actions built with the same game
            // compare equal.
            if (jsGame != other.jsGame) return false

            return true
        }

        override fun hashCode(): Int {
            return jsGame.hashCode()
        }

        override fun toString(): String {
            return "ActionMergeDragonsGameOverToLevelsFragment(jsGame=$jsGame)"
        }
    }

    private class ActionGameOverToPlayAgain : NavDirections {
        override fun getActionId() = R.id.action_game_over_to_play_again

        /**
         * The flag has no constructor input and is always true, so every instance carries the same
         * argument and compares equal.
         */
        val startNewGame: Boolean = true

        override fun getArguments(): Bundle {
                val result = Bundle()
                // Stored under the key "startNewGame"; the destination must read that exact key.
                result.putBoolean("startNewGame", this.startNewGame)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionGameOverToPlayAgain

            if (startNewGame != other.startNewGame) return false

            return true
        }

        override fun hashCode(): Int {
            return startNewGame.hashCode()
        }

        override fun toString(): String {
            return "ActionGameOverToPlayAgain(startNewGame=$startNewGame)"
        }
    }

    companion object {
        fun actionMergeDragonsGameOverToLevelsFragment(jsGame: JsGame): NavDirections =
            ActionMergeDragonsGameOverToLevelsFragment(jsGame)

        /**
         * Each call creates a new object, but all of them are equal under equals and hashCode.
         */
        fun actionGameOverToPlayAgain(): NavDirections = ActionGameOverToPlayAgain()
    }
}
