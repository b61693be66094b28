/*
 * Tracks a user's progress toward a reward by storing the current count, the maximum count and a
 * reached flag in one shared repository. getInstance builds one instance per process on first
 * request. Reading a progress model fixes the maximum on first use. Clearing the reached flag
 * resets both counts to zero, so the next read computes the maximum again.
 */
package com.aldatra.core.progressreward.manager

import android.app.Application
import com.aldatra.core.progressreward.data.ProgressRewardRepository
import com.aldatra.core.progressreward.model.ProgressRewardProgressModel
import kotlinx.coroutines.flow.first
import kotlin.math.min

class ProgressRewardManager(private val repository: ProgressRewardRepository) {

    companion object {

        @Volatile
        private var instance: ProgressRewardManager? = null

        fun getInstance(context: Application): ProgressRewardManager {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building an instance.
                return@synchronized instance ?: ProgressRewardManager(
                    ProgressRewardRepository.getInstance(context)
                ).also {
                    instance = it
                }

            }
        }

    }

    // A stored value of 0 means no maximum yet; it is computed and saved on first use.
    suspend fun getMaxProgressForReward(rewardIndex: Int, progress: Int): Int {
        return repository.maxRewardProgressCountFlow.first().let { maxProgress ->
            if (maxProgress == 0) {
                // Takes the smaller of rewardIndex and progress + 1. For example, rewardIndex 5
                // with progress 2 gives 3, while progress 7 gives 5.
                min(rewardIndex, progress + 1).also {
                    repository.updateMaxRewardProgressCount(it)
                }
            } else {
                maxProgress
            }
        }
    }

    suspend fun getProgressRewardProgressModel(rewardIndex: Int, progress: Int): ProgressRewardProgressModel {
        val currentProgress = repository.userCurrentRewardProgressFlow.first()
        val maxProgress = getMaxProgressForReward(rewardIndex, progress)
        return ProgressRewardProgressModel(
            currentProgress = currentProgress,
            maxProgress = maxProgress
        )
    }


    suspend fun incrementProgress(): Int {
        val currProgress = repository.userCurrentRewardProgressFlow.first()
        val newProgress = currProgress + 1
        repository.updateCurrentRewardProgress(newProgress)
        return newProgress
    }

    suspend fun invalidate() {
        repository.updateCurrentRewardProgress(0)
        repository.updateMaxRewardProgressCount(0)
    }

    suspend fun setRewardReached(value: Boolean) {
        repository.setRewardReached(value)
        // Only clearing the flag resets the counts; setting it to true leaves them as stored.
        if (!value) {
            invalidate()
        }
    }
}
