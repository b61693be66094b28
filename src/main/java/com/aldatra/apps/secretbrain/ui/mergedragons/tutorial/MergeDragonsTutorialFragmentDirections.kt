/*
 * Builds the one navigation action from the dragons tutorial to the levels screen, carrying a
 * JsGame argument. The companion factory returns the private action class typed as NavDirections.
 * getArguments fills a new Bundle on each call under the key "jsGame". Equality and hashing use
 * only jsGame.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.tutorial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.brain.over.R
import java.io.Serializable

class MergeDragonsTutorialFragmentDirections private constructor() {

    private class ActionMergeDragonsTutorialToLevelsFragment(val jsGame: JsGame) : NavDirections {
        override fun getActionId() = R.id.action_merge_dragons_tutorial_to_levelsFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                when {
                    // The storage path is chosen by JsGame's class: Parcelable wins if it applies,
                    // and an enum goes through Serializable. The Bundle key must match what the
                    // levels screen reads.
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
            // A null or different class returns false, so the cast below only runs on a matching
            // type.
            if (other?.javaClass != javaClass) return false

            other as ActionMergeDragonsTutorialToLevelsFragment

            if (jsGame != other.jsGame) return false

            return true
        }

        override fun hashCode(): Int {
            return jsGame.hashCode()
        }

        override fun toString(): String {
            return "ActionMergeDragonsTutorialToLevelsFragment(jsGame=$jsGame)"
        }
    }

    companion object {
        fun actionMergeDragonsTutorialToLevelsFragment(jsGame: JsGame): NavDirections =
            ActionMergeDragonsTutorialToLevelsFragment(jsGame)
    }
}
