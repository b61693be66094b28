@file:JvmName("CommonDataBindingsKt")

package com.aldatra.utils.bindings

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

/**
 * Shows the view when visible is true; otherwise it takes no space.
 */
@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Fills the view's background with a rounded rectangle of the given colour.
 */
@BindingAdapter("roundedBackgroundRadius", "roundedBackgroundColor")
fun View.setRoundedBackground(@DimenRes radius: Int, @ColorRes color: Int) {
    background = GradientDrawable().apply {
        cornerRadius = resources.getDimension(radius)
        setColor(ContextCompat.getColor(context, color))
    }
}

/**
 * A gift's content pops in with a short grow-and-settle when it is shown.
 */
@BindingAdapter("hintGiftAnimation")
fun View.startHintGiftAnimation(start: Boolean) {
    if (!start) return
    scaleX = 0.5f
    scaleY = 0.5f
    animate().scaleX(1f).scaleY(1f).setDuration(300L).start()
}
