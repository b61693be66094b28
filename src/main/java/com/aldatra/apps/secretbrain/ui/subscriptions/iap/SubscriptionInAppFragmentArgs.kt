/*
 * Turns the navigation arguments Bundle into a typed holder for the single required jsGame value.
 * Checks run in order: the key must exist, JsGame must be Parcelable or Serializable, and the
 * value must be non-null. Each failed check throws.
 */
package com.aldatra.apps.secretbrain.ui.subscriptions.iap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.JsGame
import java.io.Serializable

data class SubscriptionInAppFragmentArgs(val jsGame: JsGame): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionInAppFragmentArgs {
            // The bundle unmarshals the JsGame class with this class loader.
            bundle.classLoader = SubscriptionInAppFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("jsGame")) {
                throw IllegalArgumentException("Required argument \"jsGame\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(JsGame::class.java) && !Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
                    throw UnsupportedOperationException(JsGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The cast allows null, so a stored null reaches the check below; a value of
                    // another type throws ClassCastException.
                    val jsGame = bundle.get("jsGame") as JsGame?
                    if (jsGame == null) {
                        throw IllegalArgumentException("Argument \"jsGame\" is marked as non-null but was passed a null value.")
                    } else {
                        return SubscriptionInAppFragmentArgs(jsGame)
                    }
                }
            }
        }
    }
}
