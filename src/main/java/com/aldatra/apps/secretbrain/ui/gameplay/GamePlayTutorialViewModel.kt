/*
 * Decides whether a first-play tutorial should be offered and hands the choice to the screen.
 * checkAvailableTutorial reads the completed-level count. Only when that count is zero does it ask
 * tutorialManager for a tutorial, passing two remote-config flags. The result is tracked, stored
 * in isTutorialShowing and emitted once through tutorialLiveData. updateTutorialEnabled clears the
 * showing flag and may run the check again, while the mark methods record in the manager which
 * tutorial was shown.
 */
package com.aldatra.apps.secretbrain.ui.gameplay

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.jscore.fdtutorial.FDTutorial
import com.aldatra.jscore.fdtutorial.FDTutorialManager
import com.aldatra.utils.SingleLiveEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class GamePlayTutorialViewModel(
    application: Application,
    private val tutorialManager: FDTutorialManager,
    val dataSourceRepository: DataSourceRepository,
) : BaseViewModel(application) {

    /**
     * A null value is emitted when no tutorial is available, so observers also learn that none
     * will show; tutorialLiveData is this same object.
     */
    private val tutorialEvent = SingleLiveEvent<FDTutorial?>()
    val tutorialLiveData = tutorialEvent
    private val tutorialResultEvent = SingleLiveEvent<FDTutorial>()
    var isTutorialShowing = false

    fun checkAvailableTutorial() {
        viewModelScope.launch {
            // first() takes one current value and stops collecting, so each call checks the count
            // once.
            val levelsCount = dataSourceRepository.completedLevelsCount.first()
            if (levelsCount == 0) {
                val isDiffAvailable = Firebase.remoteConfig.getBoolean("is_fd_difference_tutorial_enabled")
                val isZoomAvailable = Firebase.remoteConfig.getBoolean("is_fd_zoom_tutorial_enabled")

                val tutorialValue = tutorialManager.getAvailableTutorial(isDiffAvailable, isZoomAvailable)
                if (tutorialValue is FDTutorial.ZoomTutorial) {
                    // A zoom tutorial waits 1.5 seconds before it is tracked and emitted, while a
                    // difference tutorial is emitted at once.
                    delay(TUTORIAL_DELAY_MILLIS)
                    trackAction(MonitoringAction.TutorialZoomStart)
                } else if (tutorialValue is FDTutorial.DifferenceTutorial) {
                    trackAction(MonitoringAction.TutorialDifferenceStart)
                }

                isTutorialShowing = tutorialValue != null
                tutorialEvent.value = tutorialValue
            }
        }
    }

    fun sendAction(action: MonitoringAction) = trackAction(action)

    /** A tutorial has ended: with tutorials still enabled, the next one available is offered. */
    fun updateTutorialEnabled(enabled: Boolean) {
        // Cleared before the recheck, so it stays false if the check finds nothing or the level
        // count is no longer zero.
        isTutorialShowing = false
        if (enabled) checkAvailableTutorial()
    }

    fun markDifferenceTutorialShowed() {
        viewModelScope.launch {
            tutorialManager.markTutorialShown(FDTutorial.DifferenceTutorial)
        }
    }

    fun markZoomTutorialShowed() {
        viewModelScope.launch {
            tutorialManager.markTutorialShown(FDTutorial.ZoomTutorial)
        }
    }

    companion object {
        private const val TUTORIAL_DELAY_MILLIS = 1500L
    }
}
