package app.player

import com.google.android.exoplayer2.upstream.RawResourceDataSource
import d.f.b.b.a2.i_2

class DataSourceFactory(val source: RawResourceDataSource) : i_2.a {

    /**
     * Returns the same source object every call; nothing new is created.
     */
    override fun a(): i_2 {
        return source
    }
}
