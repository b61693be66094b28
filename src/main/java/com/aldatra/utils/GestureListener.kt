package com.aldatra.utils

import android.view.ScaleGestureDetector

/**
 * Calls onScale for each step of a pinch.
 */
class GestureListener(private val onScale: () -> Unit) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        onScale()
        return true
    }
}
