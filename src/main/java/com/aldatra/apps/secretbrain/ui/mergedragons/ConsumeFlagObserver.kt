/*
 * Observer for a one-shot flag in a SavedStateHandle: on true it resets the key to false before
 * running the callback, so each true fires once.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.lifecycle.SavedStateHandle

internal class ConsumeFlagObserver(
    private val handle: SavedStateHandle,
    private val key: String,
    private val callback: () -> Unit
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        if (value == true) {
            handle[key] = false
            callback()
        }
    }
}
