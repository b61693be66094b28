/*
 * Stops an ObjectAnimator when its view detaches from the window, unregistering itself first so it
 * acts once; attaching does nothing.
 */
package app.ui.animation

import android.animation.ObjectAnimator
import android.view.View
import timber.log.Timber

class CancelOnDetachListener(
    private val view: View,
    private val animator: ObjectAnimator,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        Timber.d("doOnDetach")
        animator.cancel()
        animator.end()
    }
}
