/*
 * Passes each observed value to the callback once the owner is resumed, waiting inside the owner's
 * lifecycle scope.
 */
package com.aldatra.utils.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResumedEventObserver<T, F : LifecycleOwner>(
    private val lifecycleOwner: F,
    private val callback: (T) -> Unit
) : Observer<T> {

    private var observeJob: Job? = null

    override fun onChanged(value: T) {
        // Cancelling first drops any older value still waiting, so only the latest one is
        // delivered.
        observeJob?.let(Job::cancel)
        observeJob = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.whenResumed {
                callback(value)
            }
        }
    }
}
