/*
 * Shows a text tooltip just above a booster for three seconds and then removes it. The one tooltip
 * view is reused, so it is first detached from the content layout if it is still there, because
 * adding a view that already has a parent throws.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons

import android.view.View.MeasureSpec
import androidx.annotation.StringRes
import com.aldatra.core.view.booster.BoosterView
import kotlinx.coroutines.delay

suspend fun MergeDragonsFragment.runTooltip(
    @StringRes textResId: Int,
    booster: BoosterView,
) {
    val contentLayout = binding.contentLayout
    if (contentLayout.indexOfChild(tooltip) != -1) {
        contentLayout.removeView(tooltip)
    }
    val root = binding.contentLayout
    tooltip.setText(textResId)
    // Unspecified specs let the tooltip take its natural size, so measuredWidth and measuredHeight
    // are known before layout.
    tooltip.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

    val boosterLocation = IntArray(2)
    booster.getLocationOnScreen(boosterLocation)

    val rootLocation = IntArray(2)
    root.getLocationOnScreen(rootLocation)

    // Center the tooltip horizontally over the booster and place it just above it
    val left =
        boosterLocation[0] - (tooltip.measuredWidth / 2f) + (booster.width / 2f)
    // Example: booster at screen y 900, root at screen y 100 and tooltip height 60 give top 740 in
    // the root's coordinates.
    val top =
        boosterLocation[1].toFloat() - tooltip.measuredHeight - rootLocation[1]

    tooltip.x = left
    tooltip.y = top

    root.addView(tooltip)
    delay(3000)

    // Checks again because the tooltip may already have been removed while this call was
    // suspended.
    val contentLayout = binding.contentLayout
    if (contentLayout.indexOfChild(tooltip) != -1) {
        contentLayout.removeView(tooltip)
    }
}
