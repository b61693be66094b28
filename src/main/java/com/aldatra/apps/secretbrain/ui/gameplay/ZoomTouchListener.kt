package com.aldatra.apps.secretbrain.ui.gameplay

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Feeds the zoom tutorial's touches to the screen's pinch detector; the overlay takes them all.
 */
@SuppressLint("ClickableViewAccessibility")
class ZoomTouchListener(private val fragment: GamePlayTutorialFragment) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        fragment.scaleGestureDetector.onTouchEvent(event)
        return true
    }
}
