/*
 * Exposes one process-wide flag flow telling whether the daily reward was claimed today, derived
 * from the timestamp the repository stores. The instance and its repository are created lazily,
 * once, under double-checked locking.
 */
package app.dailyreward.store

import android.app.Application
import android.text.format.DateUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class DailyRewardManager private constructor(private val repository: DailyRewardRepository) {

    companion object {
        @Volatile private var instance: DailyRewardManager? = null

        fun getInstance(application: Application): DailyRewardManager =
            instance ?: synchronized(this) {
                instance ?: DailyRewardManager(
                    DailyRewardRepository.getInstance(application)
                ).also { instance = it }
            }
    }

    /**
     * Emits false when no timestamp is stored; the day check runs only when the repository emits,
     * so a value emitted yesterday stays true until a new emission arrives.
     */
    val rewardClaimed: Flow<Boolean>

    init {
        // The reward counts as claimed when the stored timestamp falls on the current day
        rewardClaimed = repository.rewardClaimedTimestampFlow.map { timestamp ->
            timestamp != null && DateUtils.isToday(timestamp)
        }
    }
}
