/*
 * Rebuilds the settings screen's one required navigation argument, a JsGame, from a Bundle. It
 * throws when the "jsGame" key is absent or holds null, so a built SettingsFragmentArgs never
 * carries a missing game.
 */
package com.aldatra.apps.secretbrain.ui.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.JsGame
import java.io.Serializable

data class SettingsFragmentArgs(
    val jsGame: JsGame
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
            // The class loader is set first so that a Parcelable JsGame can be unmarshalled when
            // get reads it below.
            bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
            val __jsGame : JsGame?
            if (bundle.containsKey("jsGame")) {
                // The check is on the JsGame class, not on the stored value, so an unsupported
                // type fails here even when the key holds data.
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
            return SettingsFragmentArgs(__jsGame)
        }
    }
}
