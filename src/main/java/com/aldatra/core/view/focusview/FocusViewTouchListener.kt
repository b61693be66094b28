/*
 * Routes touches caught by an overlay view to the child view under the finger, or else to a web
 * view. A DOWN goes to the first listed view that contains it, otherwise to the web view. An UP
 * reaches the same target only when both the down and up points fall inside it. Every event is
 * consumed, and other actions such as MOVE reach no one.
 */
package com.aldatra.core.view.focusview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

@SuppressLint("ClickableViewAccessibility")
class FocusViewTouchListener(
    private val webView: WebView?,
    private val offsetY: Float,
    vararg views: View
) : View.OnTouchListener {

    private val views = views.asList()
    private var touchDownX: Float = 0f
    private var touchDownY: Float = 0f

    companion object {
        /**
         * Inclusive bounds test against left, right, top and bottom, which are relative to the
         * view's parent. It only matches when the event coordinates share that origin.
         */
        fun containsPoint(view: View, x: Float, y: Float): Boolean =
            x >= view.left && x <= view.right && y >= view.top && y <= view.bottom
    }

    private fun forwardToWebView(event: MotionEvent) {
        // A new event is built rather than reused, with the touch's own down and event times. Y is
        // shifted up by offsetY into the web view's coordinates.
        val forwarded = MotionEvent.obtain(
            event.downTime,
            event.eventTime,
            event.action,
            event.x,
            event.y - offsetY,
            0
        )
        webView?.dispatchTouchEvent(forwarded)
        // obtain takes the event from a shared pool and recycle returns it once dispatched, so it
        // must not be held afterwards.
        forwarded.recycle()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y

                val handled = views.any {
                    if (containsPoint(it, touchDownX, touchDownY)) {
                        it.dispatchTouchEvent(event)
                        return@any true
                    }
                    return@any false
                }

                if (!handled && webView != null && containsPoint(webView, touchDownX, touchDownY)) {
                    forwardToWebView(event)
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                val handled = views.any {
                    if (containsPoint(it, touchDownX, touchDownY)) {
                        if (containsPoint(it, event.x, event.y)) {
                            it.dispatchTouchEvent(event)
                            return@any true
                        } else {
                            // The touch went down in this view but was released outside it, so the
                            // pressed state is cleared instead of dispatching. An example is a
                            // press inside a button lifted beyond its right edge.
                            it.isPressed = false
                        }
                    }
                    return@any false
                }

                if (!handled && webView != null && containsPoint(webView, touchDownX, touchDownY)
                    && containsPoint(webView, event.x, event.y)
                ) {
                    forwardToWebView(event)
                }
                return true
            }
        }
        return true
    }
}
