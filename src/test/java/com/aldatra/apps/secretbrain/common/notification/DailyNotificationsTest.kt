package com.aldatra.apps.secretbrain.common.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import com.aldatra.apps.secretbrain.ManifestProviders
import com.aldatra.apps.secretbrain.StoredData
import com.aldatra.apps.secretbrain.data.datasource.DataSourceRepository
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsRepository
import com.aldatra.brain.over.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DailyNotificationsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun reactivationNotificationPromotesTheNextLevel() {
        ManifestProviders.startAll()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StoredData.clear()
        LevelsRepository.init(app, JsGame.BRAIN_OVER)
        runBlocking { DataSourceRepository.getInstance(app).updateCurrentLevelIndex(4) }

        // the body of DailyNotificationsWorker.doWork
        runBlocking { DailyNotificationsManager.showNotification(app) }

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(819)
        assertEquals(app.getString(R.string.brain_over_promo_complete_level, 5),
            shadowOf(notification).contentText.toString())
    }
}
