/*
 * WorkManager worker that logs a reactivation analytics event and then posts the daily
 * notification through DailyNotificationsManager. It always returns success, so a run is never
 * retried.
 */
package com.aldatra.apps.secretbrain.common.notification

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.aldatra.apps.secretbrain.analytics.AnalyticsManager
import com.aldatra.apps.secretbrain.analytics.monitoring.MonitoringAction
import timber.log.Timber

class DailyNotificationsWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        const val TAG = "LocalNotificationsWork"
    }

    override suspend fun doWork(): Result {
        // Timber's tag applies only to the next log call on this thread, so it must come right
        // before the debug line.
        Timber.tag(TAG)
        Timber.d("doWork")
        // When analytics is null, the event is skipped but the notification is still shown.
        AnalyticsManager.analytics?.logEvent(
            MonitoringAction.ReactivationActionFired.toAnalyticsEvent()
        )
        DailyNotificationsManager.showNotification(applicationContext)
        return Result.success()
    }
}
