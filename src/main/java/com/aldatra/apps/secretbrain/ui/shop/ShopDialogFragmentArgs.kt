/*
 * Reads the shop dialog's required game argument from a navigation Bundle. It fails at once when
 * the argument is absent, is null, or has a type a Bundle cannot hold.
 */
package com.aldatra.apps.secretbrain.ui.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.JsGame
import java.io.Serializable

data class ShopDialogFragmentArgs(
  val jsGame: JsGame
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShopDialogFragmentArgs {
      // Set so that a Parcelable or Serializable game can be unmarshalled with the app's own
      // classes.
      bundle.classLoader = ShopDialogFragmentArgs::class.java.classLoader
      val __jsGame : JsGame?
      if (bundle.containsKey("jsGame")) {
        if (Parcelable::class.java.isAssignableFrom(JsGame::class.java) ||
            Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
          __jsGame = bundle.get("jsGame") as JsGame?
        } else {
          throw UnsupportedOperationException(JsGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected, just as a missing key is.
        if (__jsGame == null) {
          throw IllegalArgumentException("Argument \"jsGame\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"jsGame\" is missing and does not have an android:defaultValue")
      }
      return ShopDialogFragmentArgs(__jsGame)
    }
  }
}
