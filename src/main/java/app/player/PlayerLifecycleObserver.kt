/*
 * Declares player hooks tied to lifecycle events through the annotation-based observer API, so an
 * observed lifecycle calls each annotated method when its event fires.
 */
package app.player

import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface PlayerLifecycleObserver : LifecycleObserver {
    /**
     * Java callers must handle RawResourceDataSourceException from onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Throws(RawResourceDataSource.RawResourceDataSourceException::class)
    fun onCreate()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()

    /**
     * destroy has no lifecycle annotation, so the lifecycle never calls it and it must be invoked
     * directly.
     */
    fun destroy()
}
