/*
 * Maps sensor orientation degrees to four coarse rotations and calls onRightOrientation when the
 * rotation newly becomes R_RIGHT. lastRotation keeps repeated readings in one band from firing
 * again.
 */
package app.gameplay.orientation

import android.content.Context
import android.view.OrientationEventListener
import timber.log.Timber

private const val R_TOP = 0
private const val R_LEFT = 1
private const val R_BOTTOM = 2
private const val R_RIGHT = 3
private const val R_TOP_LIMIT = 315
private const val R_LEFT_LIMIT = 225
private const val R_BOTTOM_LIMIT = 135
private const val R_RIGHT_LIMIT = 80

abstract class BaseOrientationListener(context: Context) : OrientationEventListener(context) {
    var lastRotation = R_TOP

    //lastRotation - initial rotation was
    //rotation - current rotation is
    override fun onOrientationChanged(orientation: Int) {
        if (orientation < 0) {
            return
        } // We cannot determine the orient of phone
        // Bands: above 315 or up to 80 is R_TOP, 226 to 315 is R_LEFT, 136 to 225 is R_BOTTOM, and
        // 81 to 135 is R_RIGHT; for example, 100 degrees gives R_RIGHT.
        val rotation: Int = when {
            (orientation > R_TOP_LIMIT || orientation <= R_RIGHT_LIMIT) -> {
                R_TOP
            }
            (orientation > R_LEFT_LIMIT) -> {
                R_LEFT
            }
            (orientation > R_BOTTOM_LIMIT) -> {
                R_BOTTOM
            }
            (orientation > R_RIGHT_LIMIT) -> {
                R_RIGHT
            }
            else -> {
                R_TOP
            }
        }
        // Only a change of band acts, so staying at R_RIGHT triggers one call until the rotation
        // leaves that band and returns.
        if (rotation != lastRotation) {
            if (rotation == R_RIGHT) {
                onRightOrientation()
            }
            Timber.d("onChanged = $rotation")
            lastRotation = rotation
        }
    }

    abstract fun onRightOrientation()
}
