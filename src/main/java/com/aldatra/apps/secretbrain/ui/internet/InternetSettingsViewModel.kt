/*
 * Backs the no-internet dialog with a one-shot settings event and reports it to monitoring as
 * NoInternetScreen.
 */
package com.aldatra.apps.secretbrain.ui.internet

import android.app.Application
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen
import com.aldatra.apps.secretbrain.base.abstracts.BaseViewModel
import com.aldatra.utils.SingleLiveEvent

class InternetSettingsViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The fragment observes this event to launch the settings screen.
     */
    val openSettingsEvent = SingleLiveEvent<Unit>()

    override fun getMonitoringScreen(): MonitoringScreen {
        return MonitoringScreen.NoInternetScreen.instance
    }
}
