/*
 * Ends a tutorial step when it receives a pair of the tutorial and an instant flag. The zoom step
 * is handed to hideZoomTutorial. The difference step follows the same pattern here: it starts a
 * lifecycle-scoped job unless one is active, reports the end, waits 500 ms unless instant, removes
 * the marker views and hides the focus view.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.jscore.fdtutorial.FDTutorial
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TutorialPairObserver(private val fragment: GamePlayTutorialFragment) :
    (Pair<FDTutorial, Boolean>) -> Unit {
    override fun invoke(pair: Pair<FDTutorial, Boolean>) {
        when (pair.first) {
            FDTutorial.ZoomTutorial -> {
                val instant = pair.second
                fragment.hideZoomTutorial(instant)
            }
            FDTutorial.DifferenceTutorial -> {
                val instant = pair.second
                val tutorialViewBinding = fragment.tutorialViewBinding
                // A new job starts only when no difference-ending job is active, so bursts of
                // events do not stack removals.
                if (fragment.differenceTutorialJob == null || fragment.differenceTutorialJob?.isActive != true) fragment.differenceTutorialJob = fragment.lifecycleScope.launch {
                    fragment.tutorialViewModel.sendAction(MonitoringAction.TutorialDifferenceEnd)
                    val offset = if (instant) 0L else 500L
                    delay(offset)
                    fragment.removeTutorialDifferenceViews()
                    tutorialViewBinding.focusView.apply {
                        // Only a visible focus view is hidden, so repeated end events update the
                        // tutorial-enabled flag at most once per display.
                        if (visibility == View.VISIBLE) {
                            visibility = View.GONE
                            if (!instant) fragment.tutorialViewModel.updateTutorialEnabled(fragment.isTutorialEnabled())
                        }
                    }
                }
            }
        }
    }
}
