/*
 * Lifecycle observer with a handler the lifecycle calls once the observed owner reaches
 * ON_DESTROY.
 */
package com.aldatra.apps.secretbrain.utils.keyboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardVisibilityLifecycleObserver: LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
