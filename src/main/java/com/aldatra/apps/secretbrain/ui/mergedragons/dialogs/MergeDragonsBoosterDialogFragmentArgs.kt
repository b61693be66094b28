/*
 * Rebuilds the dialog's navigation arguments from a Bundle, and both boosterCount and boosterType
 * must be present. fromBundle throws IllegalArgumentException when either key is missing or
 * boosterType holds null. It throws UnsupportedOperationException when BoosterViewType is neither
 * Parcelable nor Serializable.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.core.view.booster.BoosterViewType
import java.io.Serializable

data class MergeDragonsBoosterDialogFragmentArgs(
    val boosterCount: Int,
    val boosterType: BoosterViewType
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MergeDragonsBoosterDialogFragmentArgs {
            // The class loader is set first so that Parcelable or Serializable values stored in
            // the bundle can be resolved when they are read.
            bundle.classLoader = MergeDragonsBoosterDialogFragmentArgs::class.java.classLoader
            val __boosterCount : Int
            // The key is checked before reading because getInt returns 0 for an absent key, which
            // would look like a real count of zero.
            if (bundle.containsKey("boosterCount")) {
                __boosterCount = bundle.getInt("boosterCount")
            } else {
                throw IllegalArgumentException("Required argument \"boosterCount\" is missing and does not have an android:defaultValue")
            }
            val __boosterType : BoosterViewType?
            if (bundle.containsKey("boosterType")) {
                // This runtime check on the class runs only when the key exists, and it decides
                // whether the stored value may be cast.
                if (Parcelable::class.java.isAssignableFrom(BoosterViewType::class.java) ||
                        Serializable::class.java.isAssignableFrom(BoosterViewType::class.java)) {
                    __boosterType = bundle.get("boosterType") as BoosterViewType?
                    if (__boosterType == null) {
                        throw IllegalArgumentException("Argument \"boosterType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BoosterViewType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boosterType\" is missing and does not have an android:defaultValue")
            }
            return MergeDragonsBoosterDialogFragmentArgs(__boosterCount, __boosterType)
        }
    }
}
