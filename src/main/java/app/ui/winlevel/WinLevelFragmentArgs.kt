/*
 * Rebuilds navigation arguments from a Bundle and needs a non-null GameLevel under the key
 * gameLevel; IllegalArgumentException is thrown when it is missing or null.
 */
package app.ui.winlevel

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import java.io.Serializable

data class WinLevelFragmentArgs(
    val gameLevel: GameLevel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WinLevelFragmentArgs {
            // Sets the class loader so that a custom GameLevel type can be unmarshalled from the
            // bundle.
            bundle.classLoader = WinLevelFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("gameLevel")) {
                throw IllegalArgumentException("Required argument \"gameLevel\" is missing and does not have an android:defaultValue")
            } else {
                // The type is checked at runtime; a GameLevel that is neither Parcelable nor
                // Serializable gets UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java) || Serializable::class.java.isAssignableFrom(
                        GameLevel::class.java
                    )
                ) {
                    // The cast to a nullable type lets a stored null reach the check below rather
                    // than fail the cast.
                    val parcelable = bundle.get("gameLevel") as GameLevel?
                    if (parcelable != null) {
                        return WinLevelFragmentArgs(gameLevel = parcelable)
                    } else {
                        throw IllegalArgumentException(
                            "Argument \"gameLevel\" is marked as non-null but was passed a null value."
                        )
                    }
                } else {
                    throw UnsupportedOperationException(
                        GameLevel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }
    }
}
