/*
 * Holds the reward dialog's two navigation arguments and rebuilds them from a Bundle. fromBundle
 * throws rather than using a default when either value is absent. biggestTile is read as an int
 * and boosterType as a stored BoosterViewType.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.reward

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.core.view.booster.BoosterViewType
import java.io.Serializable

data class MergeDragonsClaimRewardDialogFragmentArgs(
    val biggestTile: Int,
    val boosterType: BoosterViewType) : NavArgs {

    companion object {
      
        @JvmStatic
        fun fromBundle(bundle: Bundle): MergeDragonsClaimRewardDialogFragmentArgs {
            // The class loader is set so the bundle can restore a BoosterViewType stored as
            // Parcelable or Serializable.
            bundle.classLoader = MergeDragonsClaimRewardDialogFragmentArgs::class.java.classLoader
            val __biggestTile : Int
            if (bundle.containsKey("biggestTile")) {
                // Bundle.getInt returns 0 when the key holds a non-int value, so only a missing
                // key fails here.
                __biggestTile = bundle.getInt("biggestTile")
            } else {
                throw IllegalArgumentException("Required argument \"biggestTile\" is missing and does not have an android:defaultValue")
            }
            val __boosterType : BoosterViewType?
            if (bundle.containsKey("boosterType")) {
                // Enum classes implement Serializable, so an enum BoosterViewType passes this
                // runtime check.
                if (Parcelable::class.java.isAssignableFrom(BoosterViewType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BoosterViewType::class.java)) {
                    __boosterType = bundle.get("boosterType") as BoosterViewType?
                } else {
                    throw UnsupportedOperationException(BoosterViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails just like a missing key.
                if (__boosterType == null) {
                    throw IllegalArgumentException("Argument \"boosterType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boosterType\" is missing and does not have an android:defaultValue")
            }
            // For example, biggestTile=64 with boosterType=Clean yields Args(64, Clean).
            return MergeDragonsClaimRewardDialogFragmentArgs(__biggestTile, __boosterType)
        }
    }
}
