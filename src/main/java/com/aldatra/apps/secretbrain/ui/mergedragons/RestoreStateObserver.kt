/*
 * Observer that restores the fragment's state from the captured bundle on every emission, whatever
 * the value, null included.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.os.Bundle

internal class RestoreStateObserver(
    private val fragment: MergeDragonsFragment,
    private val bundle: Bundle
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        fragment.restoreState(bundle)
    }
}
