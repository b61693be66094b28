/*
 * Jumps the RecyclerView to position 0 when run, but only if the flag given at construction is
 * true.
 */
package app.ui.animation

import androidx.recyclerview.widget.RecyclerView

class ScrollToTopRunnable(
    private val recyclerView: RecyclerView,
    private val scrollToTop: Boolean,
) : Runnable {
    override fun run() {
        if (scrollToTop) {
            recyclerView.scrollToPosition(0)
        }
    }
}
