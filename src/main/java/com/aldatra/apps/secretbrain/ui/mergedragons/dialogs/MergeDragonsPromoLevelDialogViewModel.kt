/*
 * Records that the special-level promo dialog was shown, once per view model instance, and reports
 * this screen for monitoring.
 */
package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.dralelia.dragons.data.MergeDragonsRepository
import kotlinx.coroutines.launch

class MergeDragonsPromoLevelDialogViewModel(
    application: Application,
) : BaseViewModel(application) {

    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.MergeDragonsTrySpecialLevelScreen.instance

    init {
        // Runs in viewModelScope, so the state write is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            MergeDragonsRepository.setMergeDragonsPromoSpecialLevelDialogShownState()
        }
    }
}
