/*
 * Builds the request that opens the level-won screen. It carries the same two arguments, stored
 * the same way as for gameplay. The level goes in as Parcelable or Serializable, depending on
 * GameLevel's interfaces, and the game goes in as Serializable.
 */
package app.navigation.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.brain.over.R
import java.io.Serializable

data class ActionToWinLevelFragment(val gameLevel: GameLevel, val jsGame: JsGame = JsGame.BRAIN_OVER) : NavDirections {
    override fun getActionId() = R.id.action_global_to_winLevelFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // Checked against the GameLevel class itself, so the branch is fixed for all levels.
        // Parcelable takes priority over Serializable.
        if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java)) {
            bundle.putParcelable("gameLevel", this.gameLevel as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
                throw UnsupportedOperationException(
                    GameLevel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("gameLevel", this.gameLevel as Serializable)
        }
        // The receiving screen must read these back under the same "gameLevel" and "jsGame" keys.
        bundle.putSerializable("jsGame", jsGame)
        return bundle
    }

    override fun toString() = "ActionGlobalToWinLevelFragment(gameLevel=$gameLevel, jsGame=$jsGame)"

}
