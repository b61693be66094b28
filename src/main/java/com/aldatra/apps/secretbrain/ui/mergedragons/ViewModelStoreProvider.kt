/*
 * Resolves the lazy owner on the first call and returns that owner's view model store on every
 * call.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazy.value.viewModelStore
    }
}
