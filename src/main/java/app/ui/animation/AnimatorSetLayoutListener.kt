/*
 * Runs a one-time entrance animation after the view is laid out: the view slides up 300 pixels
 * while fading in. A nested attach listener stops the shared AnimatorSet when the view leaves the
 * window.
 */
package app.ui.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class AnimatorSetLayoutListener(
    private val view: View,
    private val animatorSet: AnimatorSet,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregisters at once, so the set is built and started only on the first layout pass and
        // not on every later one.
        v.removeOnLayoutChangeListener(this)
        val animator1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -300f).apply {
            setAutoCancel(true)
            startDelay = 0L
            duration = 1100L
        }
        val animator2 = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).apply {
            setAutoCancel(true)
            startDelay = 0L
            duration = 1100L / 2
        }
        // play().with() starts both animators together, so the fade ends at 550 ms while the slide
        // runs the full 1100 ms.
        animatorSet.play(animator1).with(animator2)
        animatorSet.start()
        // Stopping waits for a detach only while the view is attached; a view that is not attached
        // has the set stopped straight away.
        if (view.isAttachedToWindow) {
            view.addOnAttachStateChangeListener(AnimatorSetDetachListener(view, this))
        } else {
            animatorSet.cancel()
            animatorSet.end()
        }
    }

    private class AnimatorSetDetachListener(
        private val view: View,
        private val layoutListener: AnimatorSetLayoutListener,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            view.removeOnAttachStateChangeListener(this)
            layoutListener.animatorSet.cancel()
            layoutListener.animatorSet.end()
        }
    }
}
