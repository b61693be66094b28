/*
 * Navigation action from the gameplay screen to the hint screen, carrying the game level as its
 * single argument under the key gameLevel.
 */
package app.gameplay.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.brain.over.R
import java.io.Serializable

data class ActionGamePlayFragmentToHintFragment(
    val gameLevel: GameLevel
) : NavDirections {
    override fun getActionId(): Int = R.id.action_gamePlayFragment_to_hintFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, so the branch is the same on every call; a type that
        // is both Parcelable and Serializable goes through putParcelable, and an enum that is not
        // Parcelable takes the Serializable branch.
        if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java)) {
            result.putParcelable("gameLevel", this.gameLevel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
            result.putSerializable("gameLevel", this.gameLevel as Serializable)
        } else {
            throw UnsupportedOperationException(GameLevel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
