/*
 * Declares one refresh callback; implementers decide what refreshing means.
 */
package app.ads.callback

interface Refreshable {
    fun refresh()
}
