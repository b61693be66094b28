/*
 * Backs the screen shown once all levels are completed, which offers a fixed list of four other
 * games. A tap reaches onLanviTecGameClicked. That method logs a monitoring event and posts the
 * item to lanviTecClickEvent for the view to act on. getMonitoringScreen supplies this screen's
 * identifier to BaseViewModel.
 */
package com.aldatra.apps.secretbrain.ui.levelscompleted

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringEvent
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.apps.secretbrain.ui.levelscompleted.models.LanviTecGameType
import com.aldatra.apps.secretbrain.ui.levelscompleted.models.LanviTecGameViewItem
import com.aldatra.utils.SingleLiveEvent

/**
 * Acts as the click listener itself, so it can be passed wherever LanviTecGameClickListeners is
 * expected.
 */
class LevelsCompletedViewModel(application: Application) : BaseViewModel(application),
    LanviTecGameClickListeners {

    /**
     * A fixed list created once per ViewModel instance and never reassigned in this class. Each
     * entry pairs a game type with its label and a drawable resource id.
     */
    val items =
        MutableLiveData(
            listOf(
                LanviTecGameViewItem(
                    gameType = LanviTecGameType.QUICK_BRAIN,
                    name = "Quick Brain",
                    imageDrawableResId = 2131231174
                ),
                LanviTecGameViewItem(
                    gameType = LanviTecGameType.SPLIT_AREA,
                    name = "Split Area",
                    imageDrawableResId = 2131231189
                ),
                LanviTecGameViewItem(
                    gameType = LanviTecGameType.MULTIPLICATION_TABLE,
                    name = "Multiplication Table",
                    imageDrawableResId = 2131231167
                ),
                LanviTecGameViewItem(
                    gameType = LanviTecGameType.PUZZLE_2048,
                    name = "Puzzle 2048",
                    imageDrawableResId = 2131231079
                )
            )
        )

    /**
     * Delivers each clicked item as a one-shot event, so an observer that re-subscribes does not
     * receive the same click again.
     */
    val lanviTecClickEvent = SingleLiveEvent<LanviTecGameViewItem>()

    override fun onLanviTecGameClicked(item: LanviTecGameViewItem) {
        // Every click is reported with its game type before the item is handed to
        // lanviTecClickEvent.
        sendMonitoringEvent(MonitoringEvent.ClickOpenLanviTecGame(item.gameType))
        lanviTecClickEvent.value = item
    }

    override fun getMonitoringScreen(): MonitoringScreen {
        return MonitoringScreen.AllLevelsCompletedScreen
    }
}
