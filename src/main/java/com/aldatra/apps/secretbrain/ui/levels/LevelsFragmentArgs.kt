/*
 * Rebuilds the levels screen's navigation arguments from a Bundle by reading its one required
 * "jsGame" entry. It throws if the key is absent, if the stored value is null, or if JsGame is
 * neither Parcelable nor Serializable.
 */
package com.aldatra.apps.secretbrain.ui.levels

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.JsGame
import java.io.Serializable

data class LevelsFragmentArgs(
        val jsGame: JsGame
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LevelsFragmentArgs {
            // The class loader is set first so the Bundle can unparcel JsGame, which is an app
            // class rather than a framework class.
            bundle.setClassLoader(LevelsFragmentArgs::class.java.classLoader)
            val __jsGame : JsGame?
            if (bundle.containsKey("jsGame")) {
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java) ||
                        Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
                    __jsGame = bundle.get("jsGame") as JsGame?
                } else {
                    throw UnsupportedOperationException(JsGame::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key can still map to null, and the non-null jsGame property cannot
                // hold it, so null is rejected here instead of being passed on.
                if (__jsGame == null) {
                    throw IllegalArgumentException("Argument \"jsGame\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jsGame\" is missing and does not have an android:defaultValue")
            }
            return LevelsFragmentArgs(__jsGame)
        }
    }
}
