package app.ui.animation

import android.os.SystemClock
import android.view.View

class SafeClickListener(
    private var minIntervalMillis: Int = 1000,
    private val onSafeClick: (View) -> Unit,
) : View.OnClickListener {

    /**
     * Starts at 0, so the first click passes once elapsedRealtime exceeds minIntervalMillis.
     */
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        // Ignore clicks that arrive sooner than the minimum interval after the last accepted one
        if (SystemClock.elapsedRealtime() - lastClickTime < minIntervalMillis) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick(v)
    }
}
