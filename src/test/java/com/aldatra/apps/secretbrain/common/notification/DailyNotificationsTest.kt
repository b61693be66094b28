/*
 * Checks two notifications under Robolectric by calling the code a worker runs directly, not
 * through WorkManager's scheduling. Each test starts the manifest's providers, grants
 * POST_NOTIFICATIONS and clears stored data before anything reads it. It then reads back what the
 * shadow NotificationManager recorded. Calls that touch stored data go through
 * AppHost.withStoredData, so they run off the main thread while the main looper keeps running.
 */
package com.aldatra.apps.secretbrain.common.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.aldatra.apps.secretbrain.ManifestProviders
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.launcher.AppHost
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsRepository
import com.aldatra.brain.over.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.SystemClock
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.aldatra.apps.secretbrain.ui.main.MainActivity
import com.aldatra.utils.DateUtil
import java.util.UUID
import java.util.concurrent.Executor
import org.junit.Assert.assertNull

@RunWith(RobolectricTestRunner::class)
class DailyNotificationsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun reactivationNotificationPromotesTheNextLevel() {
        ManifestProviders.startAll()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StoredData.clear()
        LevelsRepository.init(app, JsGame.BRAIN_OVER)
        // The stored index is 4, and the assertion below expects the text formatted with 5, the
        // level after it.
        AppHost.withStoredData { DataSourceRepository.getInstance(app).updateCurrentLevelIndex(4) }

        // the body of DailyNotificationsWorker.doWork
        AppHost.withStoredData { DailyNotificationsManager.showNotification(app) }

        // Reads the notification recorded under id 819 and compares its content text with the
        // app's string formatted with 5.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(819)
        assertEquals(app.getString(R.string.brain_over_promo_complete_level, 5),
            shadowOf(notification).contentText.toString())
    }

    @Test
    // the app reads System.currentTimeMillis: instrumented, these read the test's clock
    @Config(instrumentedPackages = ["com.aldatra.utils", "com.aldatra.apps.secretbrain.ui.dailyreward.data"])
    fun giftNotificationOpensTheAppAndStopsAfterThree() {
        ManifestProviders.startAll()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StoredData.clear()
        // the worker posts only between 18 and 19 hours into the day
        SystemClock.setCurrentTimeMillis(DateUtil.todayStart() + 24 * 3600_000L + 66_000_000L)
        val manager = app.getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager)

        // Four runs of the worker: the first three must each post the gift notification, and the
        // fourth must post nothing.
        repeat(4) { run ->
            val inline = Executor { it.run() }
            // Built by hand with empty input data, no tags and a run attempt count of 1, so the
            // worker can be constructed without WorkManager.
            val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
                1, inline, WorkManagerTaskExecutor(inline), WorkerFactory.getDefaultWorkerFactory(), null, null)
            AppHost.withStoredData { GiftNotificationWorker(app, params).doWork() }
            val notification = notifications.getNotification(GiftNotificationWorker.NOTIFICATION_GIFT_ID)
            if (run < 3) {
                assertEquals(GiftNotificationWorker.CHANNEL_ID, notification.channelId)
                assertEquals(MainActivity::class.java.name,
                    shadowOf(notification.contentIntent).savedIntent.component?.className)
                // Clearing what was posted lets the next run's lookup see only that run's
                // notification; otherwise the fourth run would still find the third run's and
                // assertNull would fail.
                manager.cancelAll()
            } else {
                assertNull(notification)
            }
        }
    }
}
