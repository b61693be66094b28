/*
 * Holds the two required navigation arguments of the hint dialog and rebuilds them from a Bundle.
 * fromBundle reads jsGame and then gameLevel. It throws on the first one that is missing, holds
 * null, or has a class that is neither Parcelable nor Serializable. equals, hashCode and toString
 * cover both fields.
 */
package com.aldatra.apps.secretbrain.ui.hint

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import java.io.Serializable

class HintDialogFragmentArgs(
    val jsGame: JsGame,
    val gameLevel: GameLevel
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HintDialogFragmentArgs

        if (jsGame != other.jsGame) return false
        if (gameLevel != other.gameLevel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = jsGame.hashCode()
        // Combines the two hashes with a multiplier of 31, so args that are equal under equals
        // above give equal hashes.
        result = 31 * result + gameLevel.hashCode()
        return result
    }

    override fun toString(): String {
        return "HintDialogFragmentArgs(jsGame=$jsGame, gameLevel=$gameLevel)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HintDialogFragmentArgs {
            // The bundle needs the app's class loader to restore the JsGame and GameLevel objects
            // stored in it.
            bundle.classLoader = HintDialogFragmentArgs::class.java.classLoader
            val __jsGame: JsGame?
            if (bundle.containsKey("jsGame")) {
                // This tests the declared class, not the stored value, so the result is the same
                // on every call.
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)
                    || Serializable::class.java.isAssignableFrom(JsGame::class.java)
                ) {
                    // A value of another type makes this cast throw, while a stored null passes
                    // the cast and is rejected just below.
                    __jsGame = bundle["jsGame"] as JsGame?
                } else {
                    throw UnsupportedOperationException(JsGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__jsGame == null) {
                    throw IllegalArgumentException("Argument \"jsGame\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jsGame\" is missing and does not have an android:defaultValue")
            }
            val __gameLevel: GameLevel?
            if (bundle.containsKey("gameLevel")) {
                if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java) || Serializable::class.java.isAssignableFrom(
                        GameLevel::class.java
                    )
                ) {
                    __gameLevel = bundle["gameLevel"] as GameLevel?
                } else {
                    throw UnsupportedOperationException(GameLevel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__gameLevel == null) {
                    throw IllegalArgumentException("Argument \"gameLevel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameLevel\" is missing and does not have an android:defaultValue")
            }
            // Both values are known to be non-null here, so they pass to the non-null constructor
            // parameters.
            return HintDialogFragmentArgs(__jsGame, __gameLevel)
        }
    }
}
