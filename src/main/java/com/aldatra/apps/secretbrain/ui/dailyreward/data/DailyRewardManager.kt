/*
 * Tracks whether today's daily reward has been claimed and whether a reminder may be shown now,
 * using a repository that stores a claim timestamp and a notification count. Claiming stores
 * today's start, so the claim flows compare the stored value against today's start.
 * rewardAvailableFlow adds the count limit and a time-of-day window on top of the claim status.
 * durationFlow counts down to the next day's start, and getInstance shares one manager built from
 * the application.
 */
package com.aldatra.apps.secretbrain.ui.dailyreward.data

import android.app.Application
import android.text.format.DateUtils
import com.aldatra.utils.DateUtil
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DailyRewardManager(
    private val repository: DailyRewardRepository
) {

    /**
     * Stores the start of today rather than the current time, so the equality checks in
     * claimStatusFlow can match it.
     */
    suspend fun updateRewardClaimedTimestamp() {
        repository.updateRewardClaimedTimestamp(DateUtil.todayStart())
    }

    suspend fun incrementDailyRewardNotificationCount() {
        repository.incrementDailyRewardNotificationCount()
    }

    suspend fun resetDailyRewardNotificationCount() {
        repository.resetDailyRewardNotificationCount()
    }

    /**
     * Compares against DateUtil.todayStart() only when the stored timestamp emits, so the value does not
     * change on its own while that timestamp stays the same.
     */
    val claimStatusFlow: Flow<Boolean> =
        repository.rewardClaimedTimestampFlow.map { it != DateUtil.todayStart() }

    /**
     * True once the reward has been claimed today.
     */
    val rewardClaimed: Flow<Boolean> = claimStatusFlow.map { !it }

    val rewardAvailableFlow: Flow<Boolean> = claimStatusFlow.map {
        // Reads the count and timestamp once per emission of claimStatusFlow, so a change in the
        // count alone does not re-emit.
        val rewardNotificationCount =
            repository.dailyRewardNotificationCount.first()
        // Positive only when the stored day start is before today, such as a claim made yesterday.
        val caseTimestampDiff = DateUtil.todayStart() - repository.rewardClaimedTimestampFlow.first()
        val currentTimeMillis = System.currentTimeMillis()
        // Only between 18 and 19 hours after DateUtil.todayStart()
        it
                && caseTimestampDiff > 0
                && rewardNotificationCount < 3
                && DateUtil.todayStart() + 64800000L <= currentTimeMillis
                && DateUtil.todayStart() + 68400000L >= currentTimeMillis
    }

    companion object {
        @Volatile
        private var INSTANCE: DailyRewardManager? = null

        // Counts down the remaining time, emitting it every ten seconds
        fun durationFlow(): Flow<Long> = flow {
            // At 23:59:00, durationLeft is 60000, so six rounds emit 50000, 40000, 30000, 20000
            // and 10000, then 0.
            var durationLeft = DateUtil.dayStart(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS) - System.currentTimeMillis()
            val updateFrequency = 10000L
            // The count is at least one, so with under ten seconds left the flow still emits once,
            // and that value is 0.
            repeat(max(durationLeft / updateFrequency, 1L).toInt()) {
                durationLeft -= updateFrequency
                if (durationLeft > 0) {
                    emit(durationLeft)
                    delay(updateFrequency)
                } else {
                    emit(0L)
                }
            }
        }

        fun getInstance(application: Application): DailyRewardManager {
            // The second null check inside the lock stops two threads from each building an
            // instance, and @Volatile lets other threads see the stored one.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DailyRewardManager(
                    repository = DailyRewardRepository.getInstance(application)
                ).also { INSTANCE = it }
            }
        }
    }
}
