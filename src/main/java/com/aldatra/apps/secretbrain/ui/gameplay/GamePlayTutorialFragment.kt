/*
 * Manages the tutorial overlays of the gameplay screen and holds the state that
 * TutorialPairObserver and TutorialResumeStateObserver read and change. The binding and view model
 * are cast in onViewCreated, so every other member here depends on that having run first.
 * hideZoomTutorial fades out the zoom overlay in a lifecycle-scoped coroutine, and zoomTutorialJob
 * stops a second fade from starting while one runs. removeTutorialDifferenceViews detaches the
 * difference markers and fades out their animation. Subclasses supply isTutorialEnabled and the
 * web view.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.os.Bundle
import android.view.ScaleGestureDetector
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseBindingFragment
import com.airbnb.lottie.LottieAnimationView
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.databinding.FragmentGameplayBinding
import com.aldatra.brain.over.R
import com.aldatra.utils.AnimationHelper
import com.aldatra.utils.GestureListener
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@FlowPreview
abstract class GamePlayTutorialFragment : BaseBindingFragment(R.layout.fragment_gameplay) {

    /**
     * Built on first access, which needs an attached context because of requireContext. The
     * callback passed to GestureListener ends the zoom tutorial by recording it as shown and then
     * hiding the overlay.
     */
    val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(requireContext(), GestureListener {
            tutorialViewModel.markZoomTutorialShowed()
            hideZoomTutorial()
        })
    }

    lateinit var tutorialViewBinding: FragmentGameplayBinding
    lateinit var tutorialViewModel: GamePlayViewModel

    var zoomTutorialJob: Job? = null
    var differenceTutorialJob: Job? = null

    var differenceViewFirst: View? = null
    var differenceViewSecond: View? = null
    var differenceAnimationView: LottieAnimationView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The as casts throw ClassCastException if the base class supplies a different binding or
        // view model type.
        tutorialViewBinding = viewBinding as FragmentGameplayBinding
        tutorialViewModel = viewModel as GamePlayViewModel
    }

    abstract fun isTutorialEnabled(): Boolean
    abstract fun getWebView(): WebView?

    fun hideZoomTutorial(instant: Boolean = false) {
        // Returns early when the overlay is already hidden or a hide is still running, so repeated
        // calls never start overlapping fades.
        if (tutorialViewBinding.tutorialZoomFrame.visibility != View.VISIBLE) return
        if (zoomTutorialJob?.isActive == true) return
        zoomTutorialJob = lifecycleScope.launch {
            tutorialViewModel.sendAction(MonitoringAction.TutorialZoomEnd)
            // With instant the delay and fade are both 0 ms. Otherwise there is a 500 ms wait and
            // a 1000 ms fade, about 1.5 s in total.
            val offset = if (instant) 0L else 500L
            delay(offset)

            AnimationHelper.animateHide(
                tutorialViewBinding.tutorialZoomFrame,
                duration = if (instant) 0L else 1000L, AnimationHelper.AnimationEndListener {
                    tutorialViewBinding.tutorialZoomFrame.visibility = View.GONE
                    tutorialViewBinding.zoomAnimationView.cancelAnimation()
                    // Only a hide that is not instant feeds isTutorialEnabled back into the view
                    // model.
                    if (!instant) tutorialViewModel.updateTutorialEnabled(isTutorialEnabled())
                })
        }
    }

    fun removeTutorialDifferenceViews() {
        val frameLayout = tutorialViewBinding.root
        differenceViewFirst?.apply { frameLayout.removeView(this) }
        differenceViewSecond?.apply { frameLayout.removeView(this) }
        // The references are cleared after removal, so a repeated call skips these views.
        differenceViewFirst = null
        differenceViewSecond = null

        differenceAnimationView?.apply {
            AnimationHelper.animateHide(this, 1_000, AnimationHelper.AnimationEndListener {
                // Checks the field again when the fade ends, so a view that was already cleared is
                // not cancelled or removed a second time.
                differenceAnimationView?.let {
                    cancelAnimation()
                    frameLayout.removeView(it)
                }
                differenceAnimationView = null
            })
        }
    }

    companion object
}
