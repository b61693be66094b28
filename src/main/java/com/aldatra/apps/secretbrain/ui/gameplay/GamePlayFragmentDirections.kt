/*
 * Describes the move from the gameplay screen to the levels screen, which carries one JsGame. The
 * navigation action id comes from getActionId, and getArguments packs jsGame into a fresh Bundle
 * under the key "jsGame".
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.brain.over.R
import java.io.Serializable

public class GamePlayFragmentDirections private constructor() {
  public data class ActionGamePlayFragmentFragmentToLevelsFragment(
    public val jsGame: JsGame,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_gamePlayFragmentFragment_to_levelsFragment

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type that implements both is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putParcelable("jsGame", this.jsGame as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putSerializable("jsGame", this.jsGame as Serializable)
        } else {
          // A JsGame type that is neither Parcelable nor Serializable makes every getArguments
          // call throw.
          throw UnsupportedOperationException(JsGame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object
}
