/*
 * Builds and posts the daily reactivation notification, which opens MainActivity, with text chosen
 * from the player's progress in the BRAIN_OVER levels. showNotification creates the channel, asks
 * getDailyNotificationTitle for the text, builds the notification on that same channel ID and
 * posts it. Both methods suspend because the title waits for the first value of the level-index
 * flow. If notifications cannot be posted, the notification is built and then dropped without any
 * error.
 */
package com.aldatra.apps.secretbrain.common.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.aldatra.apps.secretbrain.BrainOverApplication
import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.common.levels.LevelsManager
import com.aldatra.apps.secretbrain.ui.main.MainActivity
import com.aldatra.brain.over.R
import com.aldatra.utils.extensions.canPostNotifications
import kotlinx.coroutines.flow.first

object DailyNotificationsManager {

    suspend fun showNotification(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Request code 5 with FLAG_UPDATE_CURRENT makes repeated calls reuse one PendingIntent.
        // FLAG_IMMUTABLE is needed when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            5,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelName = context.getString(R.string.notifications_reactivations_chanel_name)
        val channelDescription =
            context.getString(R.string.notif_reactivations_channel_description)
        // This channel ID must match the one passed to the Builder below; otherwise, on Android 8
        // and later, the notification targets a channel that doesn't exist and is not shown.
        NotificationsUtils.createChannel(context, "bo_notification_daily_channel", channelName, channelDescription)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val title = getDailyNotificationTitle(context)
        val notification: Notification = NotificationCompat.Builder(
            context,
            "bo_notification_daily_channel"
        )
            .setSmallIcon(R.drawable.ic_stat_notify_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(title)
            .setColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setSound(soundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(title))
            .setContentIntent(pendingIntent)
            .build()
        // A fixed ID means each new daily notification replaces the previous one instead of
        // stacking.
        val notificationId = 819
        if (context.canPostNotifications()) {
            NotificationManagerCompat.from(context).notify(notificationId, notification)
        }
    }

    suspend fun getDailyNotificationTitle(context: Context): String {
        val levelsManager = LevelsManager.getInstance(
            context.applicationContext as BrainOverApplication,
            JsGame.BRAIN_OVER
        )
        // first() suspends until the flow emits, then takes only that value: the number of levels
        // done.
        val level = levelsManager.currentLevelIndexFlow.first()
        // Some levels done and some left: the next one is promoted; otherwise the merge game.
        return if (level in 1 until levelsManager.count) {
            // Example: with count 20 and 4 levels done, the string receives 5. With 0 or 20 levels
            // done, the else text is used.
            context.getString(R.string.brain_over_promo_complete_level, level + 1)
        } else {
            context.getString(R.string.merge_dragons_dialog_promo_level_description)
        }
    }
}
