package com.aldatra.apps.secretbrain.ui.gameplay.sensor

import android.content.Context
import android.view.OrientationEventListener

/**
 * That's a wrapper over the [android.view.OrientationEventListener] that provide to the user a simpler interface,
 * just implements the onQuadrantChanged callback and it will be called only when the quadrant changes.
 */
abstract class SimpleOrientationEventListener protected constructor(context: Context) : OrientationEventListener(
    context
) {
    /**
     * Starts at 0, so a first reading that falls in quadrant 0 fires no callback.
     */
    private var lastQuadrant = 0
    override fun onOrientationChanged(orientation: Int) {
        if (orientation < 0) {
            return  // -1 means the rotation is not known
        }
        // Maps the angle in degrees to a quadrant from 0 to 3
        val currentQuadrant = if (orientation > 80) (
                when {
                    orientation <= 135 -> 3
                    orientation <= 225 -> 2
                    orientation <= 315 -> 1
                    else -> 0
                }
                ) else 0
        // The callback fires once per change, before lastQuadrant is updated.
        if (currentQuadrant != lastQuadrant) {
            onQuadrantChanged(currentQuadrant)
            lastQuadrant = currentQuadrant
        }
    }

    abstract fun onQuadrantChanged(quadrant: Int)


}
