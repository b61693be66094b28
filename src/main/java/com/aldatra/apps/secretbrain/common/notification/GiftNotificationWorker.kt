/*
 * Background worker that posts a gift notification when a daily reward is available, then raises
 * the reward-notification counter. Availability is the first value of DailyRewardManager's flow.
 * When it is false, nothing is posted or counted. The notification opens MainActivity as a fresh
 * task and carries an extra naming the gift action. The companion holds the notification ID, the
 * channel ID, the extra's key and a work name, and doWork always reports success.
 */
package com.aldatra.apps.secretbrain.common.notification

import android.app.Application
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.aldatra.apps.secretbrain.analytics.monitoring.Action
import com.aldatra.apps.secretbrain.ui.dailyreward.data.DailyRewardManager
import com.aldatra.apps.secretbrain.ui.main.MainActivity
import com.aldatra.brain.over.R
import com.aldatra.utils.extensions.canPostNotifications
import kotlinx.coroutines.flow.first

class GiftNotificationWorker(
    private val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    /**
     * Fetched once, when the worker is constructed, from the application context.
     */
    private val dailyRewardManager = DailyRewardManager.getInstance(applicationContext as Application)

    override suspend fun doWork(): Result {
        if (dailyRewardManager.rewardAvailableFlow.first()) {
            val mainIntent = Intent(context, MainActivity::class.java)
            // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK
            // drops the existing task so MainActivity becomes its root.
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The action name is stored as a string under PARAM_GIFT_NOTIFICATION_ACTION, so the
            // launched activity can read it back from the intent.
            mainIntent.putExtra(
                PARAM_GIFT_NOTIFICATION_ACTION,
                Action.NOTIFICATION_GIFT_OPENED.toString()
            )
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                mainIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
            val channelName = context.getString(R.string.notif_gift_channel_name)
            val channelDescription = context.getString(R.string.notif_gift_channel_description)
            NotificationsUtils.createChannel(
                context,
                CHANNEL_ID,
                channelName,
                channelDescription
            )
            val notification: Notification = NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_notify_icon)
                .setContentTitle(context.getString(R.string.notif_daily_reward_title))
                .setContentText(context.getString(R.string.notif_daily_reward_text) + " \uD83C\uDF81\uD83C\uDF81\uD83C\uDF81")
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build()
            if (context.canPostNotifications()) {
                NotificationManagerCompat.from(context).notify(NOTIFICATION_GIFT_ID, notification)
            }
            // The counter rises whenever a reward is available, whether or not posting was allowed
            // above.
            dailyRewardManager.incrementDailyRewardNotificationCount()
        }
        return Result.success()
    }

    companion object {
        /**
         * A fixed ID makes a new gift notification replace an unread one.
         */
        const val NOTIFICATION_GIFT_ID = 101
        /**
         * This channel ID differs from the daily channel's, so the user can control the two
         * channels separately.
         */
        const val CHANNEL_ID = "bo_notification_channel"

        const val PARAM_GIFT_NOTIFICATION_ACTION = "giftNotificationAction"

        const val WORK_NAME = "gift_notification"
    }
}
