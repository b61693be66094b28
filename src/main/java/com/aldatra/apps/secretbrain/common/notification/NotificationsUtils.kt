/*
 * Registers a notification channel at default importance under the caller's id, name and
 * description; on devices older than Android 8 it returns without doing anything.
 */
package com.aldatra.apps.secretbrain.common.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

object NotificationsUtils {

    /**
     * Notification channels exist from Android 8; creating an existing one again changes nothing.
     */
    fun createChannel(context: Context, id: String, name: String, description: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Default importance lets the channel's notifications make sound.
            val channel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }
}
