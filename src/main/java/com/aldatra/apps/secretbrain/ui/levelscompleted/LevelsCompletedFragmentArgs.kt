/*
 * Reads the single required jsGame navigation argument from a Bundle into a typed holder. It fails
 * fast with an exception when the key is missing, holds null, or the type is unsupported.
 */
package com.aldatra.apps.secretbrain.ui.levelscompleted

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.aldatra.apps.secretbrain.ui.JsGame

import java.io.Serializable

data class LevelsCompletedFragmentArgs(
    val jsGame: JsGame,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LevelsCompletedFragmentArgs {
            // Sets the class loader before reading, so the stored JsGame value can be restored
            // with this app's classes.
            bundle.classLoader = LevelsCompletedFragmentArgs::class.java.classLoader
            val jsGame: JsGame
            if (bundle.containsKey("jsGame")) {
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java) || Serializable::class.java.isAssignableFrom(
                        JsGame::class.java
                    )
                ) {
                    // A key that is present but holds null fails with the thrown message, and a
                    // value that is not a JsGame fails at the cast.
                    jsGame = bundle.get("jsGame") as JsGame?
                        ?: throw IllegalArgumentException("Argument \"jsGame\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(JsGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jsGame\" is missing and does not have an android:defaultValue")
            }
            return LevelsCompletedFragmentArgs(jsGame)
        }
    }
}
