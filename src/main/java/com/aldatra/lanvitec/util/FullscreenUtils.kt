/*
 * Draws the activity edge to edge, with dark status bar icons and the container handling window
 * insets.
 */
package com.aldatra.lanvitec.util

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import insets.InsetsListener

fun Activity.enableImmersiveFullscreen(container: ViewGroup) {
    // With false, content runs under the system bars, so the insets listener on the container must
    // handle the padding.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.isAppearanceLightStatusBars = true
    container.setOnApplyWindowInsetsListener(InsetsListener(container))
}
