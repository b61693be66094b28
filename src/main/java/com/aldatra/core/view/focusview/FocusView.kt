/*
 * Clears what the canvas already holds around two points, using one gradient per point. Each paint
 * pairs DST_OUT with a radial gradient that runs from transparent at its centre to a resource
 * colour at the radius. Destination alpha is therefore kept at each centre and reduced by that
 * colour's alpha farther out. Setting the coordinates alone does not redraw.
 */
package com.aldatra.core.view.focusview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.aldatra.brain.over.R
import kotlin.math.min

class FocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private val firstPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.transparent_focus_view)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    private val secondPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.transparent_focus_view)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    /**
     * Point coordinates in view pixels. Drawing happens only when all four are above zero, so 0
     * acts as unset.
     */
    var firstX = 0f
    var firstY = 0f
    var secondX = 0f
    var secondY = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!(firstX > 0 && firstY > 0 && secondX > 0 && secondY > 0)) {
            return
        }
        // Integer division happens before conversion: a 1080x1920 view gives 1080 / 7 = 154, not
        // 154.28.
        val radius = (min(width, height) / 7).toFloat()
        val firstShader = RadialGradient(
            firstX,
            firstY,
            radius,
            Color.TRANSPARENT,
            ContextCompat.getColor(context, R.color.transparent_focus_view),
            Shader.TileMode.CLAMP
        )

        val secondShader = RadialGradient(
            secondX,
            secondY,
            radius,
            Color.TRANSPARENT,
            ContextCompat.getColor(context, R.color.transparent_focus_view),
            Shader.TileMode.CLAMP
        )

        firstPaint.shader = firstShader
        secondPaint.shader = secondShader
        // When the points share an x, a horizontal line at firstY + radius splits the two paints
        // (firstY 400 gives 554). When they share a y, the split is vertical. Otherwise nothing is
        // drawn.
        if (firstX == secondX) {
            canvas.drawRect(0f, 0f, width.toFloat(), firstY + radius, firstPaint)
            canvas.drawRect(0f, firstY + radius, width.toFloat(), height.toFloat(), secondPaint)
        } else if (firstY == secondY) {
            canvas.drawRect(0f, 0f, firstX + radius, height.toFloat(), firstPaint)
            canvas.drawRect(firstX + radius, 0f, width.toFloat(), height.toFloat(), secondPaint)
        }
    }
}
