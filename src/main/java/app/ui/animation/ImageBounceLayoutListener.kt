/*
 * Starts an endless bounce on an image after its first layout: translationY swings between the
 * image's y position and zero. A nested attach listener stops the animator when the image
 * detaches.
 */
package app.ui.animation

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

class ImageBounceLayoutListener(
    private val image: ImageView,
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
        // Removed first so that later layouts do not start another animator.
        v.removeOnLayoutChangeListener(this)
        // y is read after layout, so it is the laid-out top plus any current translation; a y of
        // 200 animates translationY from 200 to 0.
        val imageTranslationYStart = image.y
        val animator = ObjectAnimator.ofFloat(
            image,
            View.TRANSLATION_Y,
            imageTranslationYStart,
            0f,
        ).apply {
            setAutoCancel(true)
            startDelay = 0L
            duration = 3_000L
            // INFINITE with REVERSE plays 3000 ms forward, then 3000 ms backward, over and over
            // until it is cancelled.
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }
        animator.start()
        if (image.isAttachedToWindow) {
            image.addOnAttachStateChangeListener(ImageBounceDetachListener(image, animator))
        } else {
            animator.cancel()
            animator.end()
        }
    }

    private class ImageBounceDetachListener(
        private val view: View,
        private val animator: ObjectAnimator,
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            view.removeOnAttachStateChangeListener(this)
            animator.cancel()
            animator.end()
        }
    }
}
