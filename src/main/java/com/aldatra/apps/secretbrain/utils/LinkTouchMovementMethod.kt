/*
 * Link movement method that ignores a finger lift outside the TextView's bounds, so a press that
 * slides off a link does not trigger it.
 */
package com.aldatra.apps.secretbrain.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class LinkTouchMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt()
            val y = event.y.toInt()

            // Coordinates equal to the width or height still count as inside.
            if (x < 0 || x > widget.width || y < 0 || y > widget.height) {
                return false
            }
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
