/*
 * When the device turns to the right, tells the gameplay web page the level is complete through a
 * JavaScript URL, then stops listening.
 */
package app.gameplay.nav

import android.content.Context
import app.gameplay.orientation.BaseOrientationListener
import com.aldatra.apps.secretbrain.ui.gameplay.GamePlayViewModel

class GamePlayOrientationListener(
    private val viewModel: GamePlayViewModel,
    context: Context
) : BaseOrientationListener(context) {
    override fun onRightOrientation() {
        viewModel.webUrl.value = "javascript:onRightLevelComplete()"
        disable()
    }
}
