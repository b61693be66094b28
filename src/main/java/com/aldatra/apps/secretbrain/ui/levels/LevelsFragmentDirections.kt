/*
 * Describes the three navigation actions out of the levels screen. One goes back to the levels
 * screen with a game; the other two go to gameplay screens with a game and a level. Each action
 * pairs a navigation resource id with a Bundle that is built fresh in every getArguments call. The
 * companion's factory methods create the actions and return them as the NavDirections interface.
 */
package com.aldatra.apps.secretbrain.ui.levels

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.brain.over.R
import java.io.Serializable

class LevelsFragmentDirections private constructor() {
    /**
     * Reopens the levels screen with only the game; its "jsGame" key matches the one
     * LevelsFragmentArgs.fromBundle reads.
     */
    data class ActionLevelsFragmentToLevelsFragment(
            val jsGame: JsGame
    ) : NavDirections {
        /**
         * The navigation controller looks up this id among the actions in the navigation resources
         * to find the destination.
         */
        override fun getActionId(): Int = R.id.action_levelsFragment_to_levelsFragment

            @SuppressWarnings("CheckResult")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as a Parcelable. The check is on the declared class, so every instance takes the
                // same branch.
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putParcelable("jsGame", this.jsGame as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putSerializable("jsGame", this.jsGame as Serializable)
                } else {
                    // This is reached only if JsGame implements neither interface. Because the
                    // Bundle is built on demand, the exception appears when arguments are
                    // requested, not when the action is created.
                    throw UnsupportedOperationException(JsGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Carries the game and the chosen level to the gameplay screen in one Bundle, under the keys
     * "jsGame" and "gameLevel".
     */
    data class ActionLevelsFragmentToGamePlayFragment(
            val jsGame: JsGame,
            val gameLevel: GameLevel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_levelsFragment_to_gamePlayFragment

            @SuppressWarnings("CheckResult")
            override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putParcelable("jsGame", this.jsGame as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putSerializable("jsGame", this.jsGame as Serializable)
                } else {
                    throw UnsupportedOperationException(JsGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The level follows the same Parcelable-first rule as the game. If this throws,
                // the Bundle that already holds jsGame is dropped, so a partial Bundle is never
                // returned.
                if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java)) {
                    result.putParcelable("gameLevel", this.gameLevel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
                    result.putSerializable("gameLevel", this.gameLevel as Serializable)
                } else {
                    throw UnsupportedOperationException(GameLevel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Uses the same arguments and keys as the gameplay action; only the action id differs, and it
     * routes to fdGamePlayFragment instead.
     */
    data class ActionLevelsFragmentToFdGamePlayFragment(
            val jsGame: JsGame,
            val gameLevel: GameLevel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_levelsFragment_to_fdGamePlayFragment

            @SuppressWarnings("CheckResult")
            override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putParcelable("jsGame", this.jsGame as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putSerializable("jsGame", this.jsGame as Serializable)
                } else {
                    throw UnsupportedOperationException(JsGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java)) {
                    result.putParcelable("gameLevel", this.gameLevel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
                    result.putSerializable("gameLevel", this.gameLevel as Serializable)
                } else {
                    throw UnsupportedOperationException(GameLevel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface rather than the concrete data class, so
         * callers work only with the action id and arguments.
         */
        fun actionLevelsFragmentToLevelsFragment(jsGame: JsGame): NavDirections =
            ActionLevelsFragmentToLevelsFragment(jsGame)

        fun actionLevelsFragmentToGamePlayFragment(jsGame: JsGame, gameLevel: GameLevel): NavDirections =
            ActionLevelsFragmentToGamePlayFragment(jsGame, gameLevel)

        fun actionLevelsFragmentToFdGamePlayFragment(jsGame: JsGame, gameLevel: GameLevel): NavDirections =
            ActionLevelsFragmentToFdGamePlayFragment(jsGame, gameLevel)
    }
}
