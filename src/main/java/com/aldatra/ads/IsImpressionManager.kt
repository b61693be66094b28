/*
 * Forwards IronSource impression data to a caller-supplied callback, but only while the lifecycle
 * owner is started. onStart registers the listener with the static IronSource SDK and onStop
 * removes it. This keeps the listener attached only between those two events. The other lifecycle
 * callbacks do nothing.
 */
package com.aldatra.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import timber.log.Timber

class IsImpressionManager(private val logImpressionCallback: ((Any?) -> Unit)) : DefaultLifecycleObserver {

    /**
     * Held as a single field so that removeImpressionDataListener receives the same instance that
     * was added.
     */
    private val impressionListener: ImpressionDataListener = ImpressionDataListener { impressionData ->
        logImpressionCallback(impressionData)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // Timber.tag applies only to the next log call, so it is set right before each message.
        Timber.tag("IsImpressionManager")
        Timber.d("onStart")
        IronSource.addImpressionDataListener(impressionListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        Timber.tag("IsImpressionManager")
        Timber.d("onStop")
        IronSource.removeImpressionDataListener(impressionListener)
    }
}
