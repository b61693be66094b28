/*
 * Builds NavDirections values for global navigation actions. Each companion factory wraps its
 * arguments in a data class. The navigation controller then calls getActionId to choose the
 * destination and getArguments to build the Bundle it hands over. Int and Boolean arguments are
 * stored directly. JsGame, GameLevel and BoosterViewType are stored as Parcelable or Serializable,
 * depending on a runtime check of the declared class. Every Bundle key equals its property name,
 * so a receiving destination must read back the same key with a matching type.
 */
package com.aldatra.apps.secretbrain

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.GameLevel
import com.aldatra.brain.over.R
import com.aldatra.core.view.booster.BoosterViewType
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * factories.
 */
public class NavGraphDirections private constructor() {
  public companion object {
    /**
     * Each factory returns the NavDirections interface, so callers can pass the result to
     * navigation without naming the concrete action class.
     */
    public fun toGamePlayFragment(jsGame: JsGame, gameLevel: GameLevel): NavDirections =
        ActionGlobalToGamePlayFragment(jsGame, gameLevel)

    public fun toHintFragment(jsGame: JsGame, gameLevel: GameLevel): NavDirections =
        ActionGlobalToHintFragment(jsGame, gameLevel)

    public
        /**
         * biggestTile is not range-checked here; any Int, including zero or a negative value,
         * reaches the Bundle unchanged.
         */
        fun toMergeDragonsClaimRewardDialogFragment(biggestTile: Int,
            boosterType: BoosterViewType): NavDirections =
        ActionGlobalToMergeDragonsClaimRewardDialogFragment(biggestTile, boosterType)

    public fun toMergeDragonsGamePlayFragment(startNewGame: Boolean): NavDirections =
        ActionGlobalToMergeDragonsGamePlayFragment(startNewGame)

    public fun toRewardFragment(hintsCount: Int): NavDirections =
        ActionGlobalToRewardFragment(hintsCount)

    public fun toSettingsFragment(jsGame: JsGame): NavDirections =
        ActionGlobalToSettingsFragment(jsGame)

    public fun toShopDialogFragment(jsGame: JsGame): NavDirections =
        ActionGlobalToShopDialogFragment(jsGame)

    public fun toShopFragment(jsGame: JsGame): NavDirections = ActionGlobalToShopFragment(jsGame)

    public
        /**
         * This level is a plain Int rather than a GameLevel, so it travels as a primitive under
         * its own key next to jsGame.
         */
        fun toSubscriptionFragment(jsGame: JsGame, gameLevelToOpenAfterClose: Int): NavDirections =
        ActionGlobalToSubscriptionFragment(jsGame, gameLevelToOpenAfterClose)

    public fun toSubscriptionInAppFragment(jsGame: JsGame): NavDirections =
        ActionGlobalToSubscriptionInAppFragment(jsGame)

    /**
     * Takes jsGame first like the other factories; the secondary constructor of
     * ActionGlobalToWinLevelFragment swaps the pair into its property order.
     */
    public fun toWinLevelFragment(jsGame: JsGame, gameLevel: GameLevel): NavDirections =
        ActionGlobalToWinLevelFragment(jsGame, gameLevel)
  }

  /**
   * As a data class, two instances with equal jsGame and gameLevel compare equal and share a hash
   * code.
   */
  public data class ActionGlobalToGamePlayFragment(
    public val jsGame: JsGame,
    public val gameLevel: GameLevel
  ) : NavDirections {
    /**
     * Returns the resource id of the global action that the navigation graph maps to its
     * destination.
     */
    public override fun getActionId(): Int = R.id.action_global_to_gamePlayFragment

      /**
       * The casts below can't be proven by the compiler from the declared types alone, so the
       * warning is silenced; the isAssignableFrom checks guard each cast at runtime.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The check inspects the declared class, not the runtime instance, and Parcelable is tried
        // first. For example, a JsGame implementing both interfaces is stored with putParcelable.
        // Any enum passes the Serializable branch because Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putParcelable("jsGame", this.jsGame as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
          result.putSerializable("jsGame", this.jsGame as Serializable)
        } else {
          // The failure surfaces only when getArguments runs at navigation time, not when the
          // action object is built.
          throw UnsupportedOperationException(JsGame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // gameLevel is checked after jsGame. If jsGame fails its check, the exception stops the
        // method before gameLevel is examined.
        if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java)) {
          result.putParcelable("gameLevel", this.gameLevel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
          result.putSerializable("gameLevel", this.gameLevel as Serializable)
        } else {
          throw UnsupportedOperationException(GameLevel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A fresh Bundle is built on every call, so changes a caller makes to the returned Bundle
        // don't affect later calls.
        return result
      }
  }

  public data class ActionGlobalToHintFragment(
    public val jsGame: JsGame,
    public val gameLevel: GameLevel
  ) : NavDirections {
    /**
     * Carries the same two arguments as the game-play action but points to a different action id.
     */
    public override fun getActionId(): Int = R.id.action_global_to_hintFragment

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

  public data class ActionGlobalToMergeDragonsClaimRewardDialogFragment(
    public val biggestTile: Int,
    public val boosterType: BoosterViewType
  ) : NavDirections {
    /**
     * Targets the reward-claim dialog action; its arguments mix one primitive and one object type.
     */
    public override fun getActionId(): Int = R.id.action_global_to_mergeDragonsClaimRewardDialogFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // The Int is written before the booster check, but an exception from that check still
        // discards the whole Bundle.
        result.putInt("biggestTile", this.biggestTile)
        // Uses the same Parcelable-first rule as the jsGame checks above.
        if (Parcelable::class.java.isAssignableFrom(BoosterViewType::class.java)) {
          result.putParcelable("boosterType", this.boosterType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoosterViewType::class.java)) {
          result.putSerializable("boosterType", this.boosterType as Serializable)
        } else {
          throw UnsupportedOperationException(BoosterViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionGlobalToMergeDragonsGamePlayFragment(
    public val startNewGame: Boolean
  ) : NavDirections {
    /**
     * Only the action id and the single flag distinguish this from the other actions.
     */
    public override fun getActionId(): Int = R.id.action_global_to_mergeDragonsGamePlayFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // A primitive flag needs no type check; both true and false are stored, so the receiver
        // always finds the key.
        result.putBoolean("startNewGame", this.startNewGame)
        return result
      }
  }

  public data class ActionGlobalToRewardFragment(
    public val hintsCount: Int
  ) : NavDirections {
    /**
     * Takes no game object, unlike most other actions here.
     */
    public override fun getActionId(): Int = R.id.action_global_to_rewardFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // hintsCount is not validated, so zero or negative counts pass through as given.
        result.putInt("hintsCount", this.hintsCount)
        return result
      }
  }

  public data class ActionGlobalToSettingsFragment(
    public val jsGame: JsGame
  ) : NavDirections {
    /**
     * The settings, shop, shop dialog and in-app subscription actions all carry only jsGame and
     * differ only in action id.
     */
    public override fun getActionId(): Int = R.id.action_global_to_settingsFragment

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

  public data class ActionGlobalToShopDialogFragment(
    public val jsGame: JsGame
  ) : NavDirections {
    /**
     * The dialog variant uses its own action id, separate from the shop screen's action below.
     */
    public override fun getActionId(): Int = R.id.action_global_to_shopDialogFragment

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

  public data class ActionGlobalToShopFragment(
    public val jsGame: JsGame
  ) : NavDirections {
    /**
     * Reuses the jsGame-only argument layout of the settings action.
     */
    public override fun getActionId(): Int = R.id.action_global_to_shopFragment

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

  public data class ActionGlobalToSubscriptionFragment(
    public val jsGame: JsGame,
    public val gameLevelToOpenAfterClose: Int
  ) : NavDirections {
    /**
     * The only action that pairs jsGame with a primitive level number.
     */
    public override fun getActionId(): Int = R.id.action_global_to_subscriptionFragment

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
        // Written after the jsGame branch, so the key is present only when the jsGame check
        // passed.
        result.putInt("gameLevelToOpenAfterClose", this.gameLevelToOpenAfterClose)
        return result
      }
  }

  public data class ActionGlobalToSubscriptionInAppFragment(
    public val jsGame: JsGame
  ) : NavDirections {
    /**
     * Same argument handling as the other jsGame-only actions.
     */
    public override fun getActionId(): Int = R.id.action_global_to_subscriptionInAppFragment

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
   * The private primary constructor keeps gameLevel first, which fixes the order of componentN,
   * copy parameters and toString for this class.
   */
  public data class ActionGlobalToWinLevelFragment private constructor(
    public val gameLevel: GameLevel,
    public val jsGame: JsGame
  ) : NavDirections {
    // Callers pass the game first; the properties keep gameLevel first.
    public constructor(jsGame: JsGame, gameLevel: GameLevel) : this(gameLevel, jsGame)

    /**
     * Reached through toWinLevelFragment, which supplies the arguments in jsGame, gameLevel order.
     */
    public override fun getActionId(): Int = R.id.action_global_to_winLevelFragment

      @Suppress("CAST_NEVER_SUCCEEDS")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // gameLevel is stored first here, the reverse of the game-play and hint actions. Lookups
        // by key are unaffected, but a failing GameLevel check now surfaces before any JsGame
        // check.
        if (Parcelable::class.java.isAssignableFrom(GameLevel::class.java)) {
          result.putParcelable("gameLevel", this.gameLevel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameLevel::class.java)) {
          result.putSerializable("gameLevel", this.gameLevel as Serializable)
        } else {
          throw UnsupportedOperationException(GameLevel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Runs only if the gameLevel branch did not throw.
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
}
