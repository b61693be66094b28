/*
 * Builds navigation actions from the main screen to the levels, settings and levels-completed
 * screens, each carrying the selected JsGame. Callers get a NavDirections from one of the
 * companion functions, and the navigation component then reads the action id and the argument
 * Bundle from it. All three action classes pack the game the same way, under the key "jsGame",
 * choosing Parcelable or Serializable at run time from the JsGame type.
 */
package com.aldatra.apps.secretbrain.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.brain.over.R
import java.io.Serializable

/**
 * The private constructor keeps this class a holder for the companion functions only, so it is
 * never instantiated.
 */
class MainFragmentDirections private constructor() {
  /**
   * Being a data class, two actions carrying the same jsGame compare equal.
   */
  private data class ActionMainFragmentToLevelsFragment(
    public val jsGame: JsGame
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainFragment_to_levelsFragment

    /**
     * Silences the compiler warning on the casts below, which are only reached after the matching
     * type check has passed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried first. An enum class fails this check but passes the Serializable
        // one below, since every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putParcelable("jsGame", this.jsGame as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putSerializable("jsGame", this.jsGame as Serializable)
        } else {
          // Thrown when getArguments runs, not when the action is created, if JsGame fits neither
          // type.
          throw UnsupportedOperationException(JsGame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its argument the same way as the levels action and differs only in the action id.
   */
  private data class ActionMainFragmentToSettingsFragment(
    public val jsGame: JsGame
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainFragment_to_settingsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putParcelable("jsGame", this.jsGame as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putSerializable("jsGame", this.jsGame as Serializable)
        } else {
          throw UnsupportedOperationException(JsGame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Packs its argument the same way as the levels action and differs only in the action id.
   */
  private data class ActionMainFragmentToLevelsCompletedFragment(
    public val jsGame: JsGame
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_mainFragment_to_levelsCompletedFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putParcelable("jsGame", this.jsGame as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putSerializable("jsGame", this.jsGame as Serializable)
        } else {
          throw UnsupportedOperationException(JsGame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface so the concrete action classes can stay
   * private.
   */
  public companion object {
    public fun actionMainFragmentToLevelsFragment(jsGame: JsGame): NavDirections =
        ActionMainFragmentToLevelsFragment(jsGame)

    public fun actionMainFragmentToSettingsFragment(jsGame: JsGame): NavDirections =
        ActionMainFragmentToSettingsFragment(jsGame)

    public fun actionMainFragmentToLevelsCompletedFragment(jsGame: JsGame): NavDirections =
        ActionMainFragmentToLevelsCompletedFragment(jsGame)
  }
}
