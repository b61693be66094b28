/*
 * Carries the chosen GameLevel on the navigation action from the levels screen to gameplay.
 * getArguments packs the level into a Bundle under the key gameLevel, choosing Parcelable or
 * Serializable by checking GameLevel's class at runtime. getActionId names the action that
 * navigation follows.
 */
package app.levels

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.brain.over.R
import java.io.Serializable

data class LevelsToGamePlayDirections(val gameLevel: GameLevel) : NavDirections {

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable; a type
        // implementing neither throws.
        if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java)) {
            result.putParcelable("gameLevel", this.gameLevel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
            result.putSerializable("gameLevel", this.gameLevel as Serializable)
        } else {
            throw UnsupportedOperationException(
                GameLevel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    override fun getActionId() = R.id.action_levelsFragment_to_gamePlayFragment

    // Reports the navigation action's name
    override fun toString() = "ActionLevelsFragmentToGamePlayFragment(gameLevel=$gameLevel)"
}
