/*
 * Starts a tutorial step when it receives an FDTutorial value. For zoom it shows the overlay,
 * plays the zoom animation and routes touches on the overlay to ZoomTouchListener. For difference
 * it asks the page in the web view for coordinates and passes the result to
 * DifferenceCoordinatesCallback. Both branches clear zoomTutorialJob first, so the guard in
 * hideZoomTutorial starts with no stored job.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.aldatra.brain.over.R
import com.aldatra.jscore.fdtutorial.FDTutorial
import com.aldatra.utils.AnimationHelper
import kotlinx.coroutines.launch

class TutorialResumeStateObserver(private val fragment: GamePlayTutorialFragment) :
    (FDTutorial) -> Unit {

    override fun invoke(tutorial: FDTutorial) {
        when (tutorial) {
            is FDTutorial.ZoomTutorial -> {
                fragment.zoomTutorialJob = null
                fragment.lifecycleScope.launch {
                    val tutorialViewBinding = fragment.tutorialViewBinding
                    tutorialViewBinding.tutorialZoomFrame.let {
                        it.visibility = View.VISIBLE
                        // A clickable, focusable overlay takes the touches itself, so they do not
                        // reach the views beneath it.
                        it.isClickable = true
                        it.isFocusable = true
                        AnimationHelper.animateShow(it)
                    }
                    tutorialViewBinding.zoomAnimationView.apply {
                        setAnimation(R.raw.zoom_animation)
                        playAnimation()
                    }
                    tutorialViewBinding.tutorialZoomFrame.setOnTouchListener(ZoomTouchListener(fragment))
                }
            }
            is FDTutorial.DifferenceTutorial -> {
                fragment.zoomTutorialJob = null
                val tutorialViewBinding = fragment.tutorialViewBinding
                // When getWebView returns null, the script is not run and nothing is shown for
                // this step.
                val webView = fragment.getWebView()
                // evaluateJavascript runs the script asynchronously and delivers its string result
                // to the callback on the UI thread.
                webView?.evaluateJavascript(
                    "getTutorialDifferenceCoordinates();",
                    DifferenceCoordinatesCallback(fragment, tutorialViewBinding)
                )
            }
        }
    }
}
