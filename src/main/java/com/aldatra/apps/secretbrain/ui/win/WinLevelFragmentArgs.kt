/*
 * Rebuilds the win screen's two required arguments from a navigation Bundle. fromBundle treats
 * each key the same way. It requires the key to be present and the declared type to be Parcelable
 * or Serializable, then casts the stored value and rejects null. Any failure throws; otherwise
 * both values are returned in the data class.
 */
package com.aldatra.apps.secretbrain.ui.win

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import java.io.Serializable

data class WinLevelFragmentArgs(
    val gameLevel: GameLevel,
    val jsGame: JsGame,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WinLevelFragmentArgs {
            // Set before reading so that custom parcelled types unmarshal with the app's class
            // loader.
            bundle.classLoader = WinLevelFragmentArgs::class.java.classLoader
            val __gameLevel : GameLevel?
            if (bundle.containsKey("gameLevel")) {
                // This checks the declared class, not the stored value; a value of another type
                // fails at the cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java) ||
                    Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
                    __gameLevel = bundle.get("gameLevel") as GameLevel?
                } else {
                    throw UnsupportedOperationException(GameLevel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is refused just like a missing key.
                if (__gameLevel == null) {
                    throw IllegalArgumentException("Argument \"gameLevel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameLevel\" is missing and does not have an android:defaultValue")
            }
            val __jsGame : JsGame?
            if (bundle.containsKey("jsGame")) {
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java) ||
                    Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
                    __jsGame = bundle.get("jsGame") as JsGame?
                } else {
                    throw UnsupportedOperationException(JsGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__jsGame == null) {
                    throw IllegalArgumentException("Argument \"jsGame\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jsGame\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here, since every other path has thrown.
            return WinLevelFragmentArgs(__gameLevel, __jsGame)
        }
    }
}
