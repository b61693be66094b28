/*
 * Rebuilds the two values the gameplay screen is opened with, a JsGame and a GameLevel, from a
 * navigation Bundle, and gives them value equality. fromBundle reads jsGame first and gameLevel
 * second. It throws if either key is absent, holds null, or has a type a Bundle cannot carry, so
 * any instance it returns holds both values.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import java.io.Serializable

public class GamePlayFragmentArgs(
  public val jsGame: JsGame,
  public val gameLevel: GameLevel,
) : NavArgs {

  /**
   * Two instances are equal only when both jsGame and gameLevel are equal, which matches how
   * hashCode combines the same two fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GamePlayFragmentArgs) return false
    if (this.jsGame != other.jsGame) return false
    if (this.gameLevel != other.gameLevel) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The hash mixes both fields with a factor of 31; for example, field hashes 2 and 3 give 31 *
    // 2 + 3 = 65.
    var result = jsGame.hashCode()
    result = 31 * result + gameLevel.hashCode()
    return result
  }

  override fun toString(): String = "GamePlayFragmentArgs(jsGame=" + jsGame +
      ", gameLevel=" + gameLevel +
      ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): GamePlayFragmentArgs {
      // The class loader is set before any read so the Bundle can rebuild the app's own JsGame and
      // GameLevel classes.
      bundle.setClassLoader(GamePlayFragmentArgs::class.java.classLoader)
      var __jsGame : JsGame?
      if (bundle.containsKey("jsGame")) {
        // This test looks at the declared class, not the stored value, so it gives the same result
        // on every call.
        if (Parcelable::class.java.isAssignableFrom(JsGame::class.java) ||
            Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
          __jsGame = bundle.get("jsGame") as JsGame?
        } else {
          throw UnsupportedOperationException(JsGame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__jsGame == null) {
          throw IllegalArgumentException("Argument \"jsGame\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"jsGame\" is missing and does not have an android:defaultValue")
      }
      // gameLevel is read only after jsGame passed its checks, so a jsGame failure throws before
      // gameLevel is looked at.
      var __gameLevel : GameLevel?
      if (bundle.containsKey("gameLevel")) {
        if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java) ||
            Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
          __gameLevel = bundle.get("gameLevel") as GameLevel?
        } else {
          throw UnsupportedOperationException(GameLevel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__gameLevel == null) {
          throw IllegalArgumentException("Argument \"gameLevel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gameLevel\" is missing and does not have an android:defaultValue")
      }
      return GamePlayFragmentArgs(__jsGame, __gameLevel)
    }
  }
}
