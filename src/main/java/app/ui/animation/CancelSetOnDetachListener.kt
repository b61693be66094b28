/*
 * Stops an AnimatorSet when its view detaches, unregistering itself first so it acts only once.
 */
package app.ui.animation

import android.animation.AnimatorSet
import android.view.View
import timber.log.Timber

class CancelSetOnDetachListener(
    private val view: View,
    private val animatorSet: AnimatorSet,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        Timber.d("doOnDetach")
        // Listeners are dropped before cancel, so their cancel and end callbacks do not run.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
        animatorSet.end()
    }
}
