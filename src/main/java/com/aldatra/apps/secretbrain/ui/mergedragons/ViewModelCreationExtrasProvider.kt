/*
 * Supplies creation extras for building view models: the lazily resolved owner's default extras
 * when it has a default factory, otherwise CreationExtras.Empty.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    /**
     * Always null, so invoke falls through to the owner's extras.
     */
    private val provider: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        return provider?.invoke()
            ?: lazy.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras }
            ?: CreationExtras.Empty
    }
}
