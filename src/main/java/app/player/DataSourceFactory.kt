/*
 * Wraps one raw-resource data source as a factory that returns that same instance on every call.
 */
package app.player

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.RawResourceDataSource

class DataSourceFactory(val source: RawResourceDataSource) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        return source
    }
}
