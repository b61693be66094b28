package app.player

import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import g.q.a0
import g.q.p

interface PlayerLifecycleObserver : p {
    /**
     * onCreate may throw RawResourceDataSourceException, so callers must handle it.
     */
    @a0(Lifecycle.Event.ON_CREATE)
    @Throws(RawResourceDataSource.RawResourceDataSourceException::class)
    fun onCreate()

    @a0(Lifecycle.Event.ON_START)
    fun onStart()

    @a0(Lifecycle.Event.ON_RESUME)
    fun onResume()

    @a0(Lifecycle.Event.ON_PAUSE)
    fun onPause()

    @a0(Lifecycle.Event.ON_STOP)
    fun onStop()

    @a0(Lifecycle.Event.ON_DESTROY)
    fun onDestroy()

    /**
     * Has no lifecycle annotation, so it runs only when called directly.
     */
    fun destroy()
}
