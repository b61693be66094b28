package com.aldatra.apps.secretbrain.base.abstracts

import android.app.Application
import com.aldatra.analytics.Analytics
import com.aldatra.analytics.Monitoring
import com.aldatra.utils.SingleLiveEvent
import com.aldatra.apps.secretbrain.analytics.AnalyticsManager
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringScreen

/**
 * The view model base of the screens that report through the Monitoring analytics; navigation and
 * the ad events come from the app's base.
 */
abstract class BaseViewModel(application: Application) :
    app.base.viewmodel.BaseViewModel(application) {

    /**
     * The screen this view model reports when it comes to the front.
     */
    open fun getMonitoringScreen(): MonitoringScreen = MonitoringScreen.NotAScreen.instance

    override fun sendScreen() = sendMonitoring(getMonitoringScreen())

    fun sendMonitoring(monitoring: Monitoring) = logEvent(monitoring)

    fun closeScreen() = navigateBack()

    fun dismiss() = navigateBack()

    val analytics: Analytics
        get() = AnalyticsManager.analytics

    fun trackAction(action: Monitoring) = sendMonitoring(action)

    fun trackEvent(event: Monitoring) = sendMonitoring(event)

    /** Emitted by a screen whose view model follows its resume. */
    val resumeEvent = SingleLiveEvent<Unit?>()

    open fun onResume() = Unit

    companion object {
        @JvmStatic
        fun logEvent(monitoring: Monitoring) = AnalyticsManager.analytics.logEvent(monitoring.toAnalyticsEvent())
    }
}
