/*
 * Builds the navigation actions that leave the win screen, either to the levels list or to the
 * levels-completed screen. Each private action class carries a JsGame and pairs its action id with
 * a new Bundle that holds the game under the key "jsGame". The companion factories are the only
 * way to create these actions, because the outer constructor and both action classes are private.
 */
package com.aldatra.apps.secretbrain.ui.win

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.brain.over.R
import java.io.Serializable

class WinLevelFragmentDirections private constructor() {
    private data class ActionWinLevelFragmentToLevelsFragment(
        val jsGame: JsGame,
    ) : NavDirections {
        /**
         * Resource id that selects which navigation-graph action this object triggers.
         */
        override fun getActionId(): Int = R.id.action_winLevelFragment_to_levelsFragment

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tried first, so a type implementing both is stored as Parcelable;
                // the receiving side must read the same "jsGame" key.
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putParcelable("jsGame", this.jsGame as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putSerializable("jsGame", this.jsGame as Serializable)
                } else {
                    throw UnsupportedOperationException(JsGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionWinLevelFragmentToLevelsCompletedFragment(
        val jsGame: JsGame,
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_winLevelFragment_to_levelsCompletedFragment

            @Suppress("CAST_NEVER_SUCCEEDS")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // Same packing as the levels action; only the action id differs.
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putParcelable("jsGame", this.jsGame as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
                    result.putSerializable("jsGame", this.jsGame as Serializable)
                } else {
                    throw UnsupportedOperationException(JsGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections interface so the private class stays hidden, and each call to
         * getArguments builds a fresh Bundle.
         */
        fun actionWinLevelFragmentToLevelsFragment(jsGame: JsGame): NavDirections =
                ActionWinLevelFragmentToLevelsFragment(jsGame)

        fun actionWinLevelFragmentToLevelsCompletedFragment(jsGame: JsGame): NavDirections =
                ActionWinLevelFragmentToLevelsCompletedFragment(jsGame)
    }
}
