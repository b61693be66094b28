/*
 * Rebuilds the gameplay screen's arguments from a Bundle and requires a non-null GameLevel under
 * the key gameLevel. A missing key or a null value raises IllegalArgumentException, and a
 * GameLevel that is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package app.gameplay.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import java.io.Serializable

data class GamePlayFragmentArgs(
    val gameLevel: GameLevel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamePlayFragmentArgs {
            // The bundle gets this class's loader so that a parcelled GameLevel can be
            // unmarshalled when it is read.
            bundle.classLoader = GamePlayFragmentArgs::class.java.classLoader
            val __gameLevel : GameLevel?
            if (bundle.containsKey("gameLevel")) {
                if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java) ||
                        Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
                    __gameLevel = bundle.get("gameLevel") as GameLevel?
                } else {
                    throw UnsupportedOperationException(GameLevel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected separately from an absent key.
                if (__gameLevel == null) {
                    throw IllegalArgumentException("Argument \"gameLevel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameLevel\" is missing and does not have an android:defaultValue")
            }
            return GamePlayFragmentArgs(__gameLevel)
        }
    }
}
