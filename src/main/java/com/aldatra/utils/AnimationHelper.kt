/*
 * Fades views: animateHide fades one out over the caller's duration and then calls the listener,
 * while animateShow starts a view fully transparent and fades it in over 500 ms.
 */
package com.aldatra.utils

import android.view.View

/**
 * Fades views in and out.
 */
object AnimationHelper {

    private const val SHOW_DURATION_MILLIS = 500L

    fun interface AnimationEndListener {
        fun onAnimationEnd()
    }

    fun animateHide(view: View, duration: Long, listener: AnimationEndListener) {
        view.animate().alpha(0f).setDuration(duration).withEndAction { listener.onAnimationEnd() }
    }

    fun animateShow(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(SHOW_DURATION_MILLIS)
    }
}
