/*
 * Describes the navigation action from the settings screen to the levels-completed screen. It
 * pairs the action id with a Bundle that stores the JsGame under "jsGame", the same key
 * SettingsFragmentArgs.fromBundle reads back.
 */
package com.aldatra.apps.secretbrain.ui.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.brain.over.R
import java.io.Serializable

class SettingsFragmentDirections() {
    data class ActionSettingsFragmentToLevelsCompletedFragment(
        val jsGame: JsGame
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingsFragment_to_levelsCompletedFragment

            @SuppressLint("RestrictedApi")
            override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a type that implements both is
                // stored with putParcelable. A type that implements neither throws when the
                // arguments are built.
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

    companion object
}
