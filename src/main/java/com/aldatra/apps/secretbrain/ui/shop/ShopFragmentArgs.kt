/*
 * Reads the required jsGame navigation argument from a Bundle. fromBundle first sets the class
 * loader so the stored JsGame can be read back. It then throws if the key is missing, if the value
 * is null, or if JsGame is neither Parcelable nor Serializable.
 */
package com.aldatra.apps.secretbrain.ui.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.JsGame
import java.io.Serializable

data class ShopFragmentArgs(
  val jsGame: JsGame
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopFragmentArgs {
      bundle.setClassLoader(ShopFragmentArgs::class.java.classLoader)
      val __jsGame : JsGame?
      if (bundle.containsKey("jsGame")) {
        // The type check runs only when the key exists; a missing key fails in the outer else
        // branch instead.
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
      return ShopFragmentArgs(__jsGame)
    }
  }
}
