package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.finalpromo

import android.app.Application
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel

/** The final promo dialog's screen; its buttons navigate through the binding. */
class MergeDragonsFinalPromoLevelDialogViewModel(application: Application) : BaseViewModel(application) {
    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.MergeDragonsFinalTrySpecialLevelScreen.instance
}
