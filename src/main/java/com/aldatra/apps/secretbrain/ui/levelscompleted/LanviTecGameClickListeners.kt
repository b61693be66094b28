/*
 * Callback for taps on a game row, implemented by LevelsCompletedViewModel.
 */
package com.aldatra.apps.secretbrain.ui.levelscompleted

import com.aldatra.apps.secretbrain.ui.levelscompleted.models.LanviTecGameViewItem

interface LanviTecGameClickListeners {
    fun onLanviTecGameClicked(item: LanviTecGameViewItem)
}
