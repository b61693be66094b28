package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.reward

import android.app.Application
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel

/**
 * Supplies the monitoring screen that tags this dialog and adds nothing else to BaseViewModel.
 */
class MergeDragonsClaimRewardDialogViewModel(application: Application) : BaseViewModel(application) {
    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.MergeDragonAchievedClaimRewardScreen
}
