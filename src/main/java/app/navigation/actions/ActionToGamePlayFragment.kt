/*
 * Builds the request that opens the gameplay screen. The navigation controller reads the action id
 * and the argument bundle, which carries the level and the game. The level is stored as Parcelable
 * or Serializable, depending on what the GameLevel class implements. The game is always stored as
 * Serializable.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.brain.over.R
import java.io.Serializable

data class ActionToGamePlayFragment @JvmOverloads constructor(val gameLevel: GameLevel, val jsGame: JsGame = JsGame.BRAIN_OVER) : NavDirections {
    override fun getActionId() = R.id.action_global_to_gamePlayFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // The test is on the declared GameLevel class, not on the runtime value, so every instance
        // takes the same branch. Parcelable wins if both interfaces are implemented.
        if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java)) {
            bundle.putParcelable("gameLevel", this.gameLevel as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
                // This check runs on every getArguments call, so if GameLevel implements neither
                // interface, each navigation attempt throws here.
                throw UnsupportedOperationException(
                    GameLevel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("gameLevel", this.gameLevel as Serializable)
        }
        // The keys "gameLevel" and "jsGame" are the names the receiving screen must use to read
        // these values back.
        bundle.putSerializable("jsGame", jsGame)
        return bundle
    }

    override fun toString() = "ActionGlobalToGamePlayFragment(gameLevel=$gameLevel, jsGame=$jsGame)"
}
