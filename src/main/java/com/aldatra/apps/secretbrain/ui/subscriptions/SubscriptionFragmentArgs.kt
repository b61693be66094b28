/*
 * Rebuilds the subscription screen's arguments from a Bundle, where jsGame is required and
 * non-null and gameLevelToOpenAfterClose defaults to -1. fromBundle sets the class loader, then
 * reads and checks each key in turn, throwing instead of returning a partial result.
 */
package com.aldatra.apps.secretbrain.ui.subscriptions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.aldatra.apps.secretbrain.ui.JsGame
import java.io.Serializable

data class SubscriptionFragmentArgs(
    val jsGame: JsGame,
    val gameLevelToOpenAfterClose: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionFragmentArgs {
            // This must come before the get call so the bundle can unmarshal the JsGame value.
            bundle.setClassLoader(SubscriptionFragmentArgs::class.java.classLoader)
            val __jsGame : JsGame?
            if (bundle.containsKey("jsGame")) {
                // The check is on JsGame's class, not the stored value, so a JsGame that is
                // neither Parcelable nor Serializable throws even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(JsGame::class.java) || Serializable::class.java.isAssignableFrom(JsGame::class.java)) {
                    __jsGame = bundle.get("jsGame") as JsGame?
                } else {
                    throw UnsupportedOperationException(JsGame::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected separately from a missing key;
                // both throw IllegalArgumentException.
                if (__jsGame == null) {
                    throw IllegalArgumentException("Argument \"jsGame\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jsGame\" is missing and does not have an android:defaultValue")
            }
            val __gameLevelToOpenAfterClose : Int
            // A bundle holding only jsGame yields gameLevelToOpenAfterClose = -1, the same default
            // as the constructor.
            if (bundle.containsKey("gameLevelToOpenAfterClose")) {
                __gameLevelToOpenAfterClose = bundle.getInt("gameLevelToOpenAfterClose")
            } else {
                __gameLevelToOpenAfterClose = -1
            }
            return SubscriptionFragmentArgs(__jsGame, __gameLevelToOpenAfterClose)
        }
    }
}
