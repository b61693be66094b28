package com.aldatra.apps.secretbrain.ui.mergedragons.dialogs.reward

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel

/**
 * Supplies the monitoring screen that tags this dialog, and the close button's result.
 */
class MergeDragonsClaimRewardDialogViewModel(application: Application) : BaseViewModel(application) {
    override fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.MergeDragonAchievedClaimRewardScreen.instance

    /** Set by the close button before the dialog is dismissed. */
    val resultEvent = MutableLiveData<String>()
}
