/*
 * Builds the circle view that marks a point in a tutorial.
 */
package com.aldatra.jscore.fdtutorial

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.aldatra.brain.over.R

object FDTutorialViewsUtils {
    fun createCircleView(context: Context, x: Float, y: Float): View {
        val size = context.resources.getDimensionPixelSize(R.dimen.tutorial_difference_view_size)
        return View(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(size, size)
            // Shifts by half the size so the circle is centred on (x, y). For example, with a size
            // of 40 px and x = 100, the view's left edge sits at 80.
            this.x = x - size / 2f
            this.y = y - size / 2f
            background = ContextCompat.getDrawable(context, R.drawable.tutorial_circle_shape)
        }
    }
}
