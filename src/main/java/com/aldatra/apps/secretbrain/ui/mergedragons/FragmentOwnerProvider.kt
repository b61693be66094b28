/*
 * Adapts a fragment supplier into a ViewModelStoreOwner supplier, asking the supplier again on
 * every call.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProvider(private val provider: () -> Fragment):() -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner = provider()
}
