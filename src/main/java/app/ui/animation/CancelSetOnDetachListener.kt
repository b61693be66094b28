package app.ui.animation

import android.animation.AnimatorSet
import android.view.View
import n.a.a.c

class CancelSetOnDetachListener(
    private val view: View,
    private val animatorSet: AnimatorSet,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        c.a("doOnDetach")
        // Listeners are removed before cancel, so no cancel or end callbacks reach them.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
        animatorSet.end()
    }
}
