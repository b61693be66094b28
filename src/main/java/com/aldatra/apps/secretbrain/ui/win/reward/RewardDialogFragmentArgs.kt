/*
 * Holds the one required integer navigation argument, hintsCount, and rebuilds it from a Bundle,
 * throwing IllegalArgumentException when the key is absent.
 */
package com.aldatra.apps.secretbrain.ui.win.reward

import android.os.Bundle
import androidx.navigation.NavArgs

data class RewardDialogFragmentArgs(
  val hintsCount: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RewardDialogFragmentArgs {
      // Sets the class loader before reading so that stored values resolve against this app's
      // classes.
      bundle.classLoader = RewardDialogFragmentArgs::class.java.classLoader
      val __hintsCount : Int
      if (bundle.containsKey("hintsCount")) {
        __hintsCount = bundle.getInt("hintsCount")
      } else {
        throw IllegalArgumentException("Required argument \"hintsCount\" is missing and does not have an android:defaultValue")
      }
      return RewardDialogFragmentArgs(__hintsCount)
    }
  }
}
