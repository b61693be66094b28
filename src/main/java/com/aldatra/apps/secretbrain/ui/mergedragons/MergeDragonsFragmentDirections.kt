/*
 * Builds the navigation directions for the actions that leave the merge dragons screen. Two data
 * classes each pair a fixed action id with a Bundle that holds their constructor values under
 * named keys. The companion's factory functions are the way to obtain these. The shop and booster
 * reward actions carry no arguments, so they use plain ActionOnlyNavDirections. A caller hands the
 * returned NavDirections to a NavController.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.aldatra.brain.over.R
import com.aldatra.core.view.booster.BoosterViewType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class MergeDragonsFragmentDirections private constructor() {
  public data class ActionMergeDragonsToGameOver(
    public val score: Long,
    public val biggestTile: Int,
    public val isWin: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_merge_dragons_to_game_over

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        // These key strings are the argument names the receiving screen looks up, so they must
        // stay in step with it.
        result.putLong("score", this.score)
        result.putInt("biggestTile", this.biggestTile)
        result.putBoolean("isWin", this.isWin)
        return result
      }
  }

  public data class ActionMergeDragonsToAddBooster(
    public val boosterCount: Int,
    public val boosterType: BoosterViewType,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_merge_dragons_to_add_booster

      @SuppressWarnings("CheckResult")
      public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("boosterCount", this.boosterCount)
        // The check runs on the declared class, not the value, so every call takes the same
        // branch; an enum type lands in the Serializable branch because Java enums implement
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(BoosterViewType::class.java)) {
          result.putParcelable("boosterType", this.boosterType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoosterViewType::class.java)) {
          result.putSerializable("boosterType", this.boosterType as Serializable)
        } else {
          // The failure surfaces only when getArguments is called, not when the object is
          // constructed.
          throw UnsupportedOperationException(BoosterViewType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionMergeDragonsToGameOver(score: Long, biggestTile: Int, isWin: Boolean): NavDirections =
        ActionMergeDragonsToGameOver(score, biggestTile, isWin)

    public fun actionMergeDragonsToAddBooster(boosterCount: Int, boosterType: BoosterViewType): NavDirections =
        ActionMergeDragonsToAddBooster(boosterCount, boosterType)

    public fun actionMergeDragonsFragmentToShopFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mergeDragonsFragment_to_shopFragment)

    public fun actionMergeDragonsFragmentToBoosterRewardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mergeDragonsFragment_to_boosterRewardFragment)
  }
}
