/*
 * Navigation arguments for the merge dragons screen, read from a bundle with a single boolean
 * flag.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.os.Bundle
import androidx.navigation.NavArgs

data class MergeDragonsFragmentArgs(
    val startNewGame: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MergeDragonsFragmentArgs {
            // Sets the class loader before reading so that values in the bundle can be unparceled
            // with this app's classes.
            bundle.classLoader = MergeDragonsFragmentArgs::class.java.classLoader
            // A missing key gives false, so an empty bundle does not start a new game.
            val startNewGame = if (bundle.containsKey("startNewGame")) {
                bundle.getBoolean("startNewGame")
            } else {
                false
            }
            return MergeDragonsFragmentArgs(startNewGame)
        }
    }
}
