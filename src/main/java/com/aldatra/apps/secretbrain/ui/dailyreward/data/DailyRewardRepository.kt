/*
 * Persists the daily reward claim time and a notification counter in one Preferences DataStore,
 * exposing each as a Flow and changing them through suspend edits. Absent keys read as zero, so a
 * fresh install reports no claim and no notifications. One shared instance comes from getInstance.
 */
package com.aldatra.apps.secretbrain.ui.dailyreward.data

import android.app.Application
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.aldatra.utils.extensions.storeErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class DailyRewardRepository(application: Application) {
    object PreferencesKeys {
        val rewardClaimedTimestampKey = longPreferencesKey("daily_reward_claimed_timestamp")
        val notificationCountKey = intPreferencesKey("daily_reward_notification_count")
    }

    companion object {

        @Volatile
        private var INSTANCE: DailyRewardRepository? = null

        fun getInstance(application: Application): DailyRewardRepository {
            // The instance is checked again inside the lock so that racing threads cannot both
            // construct one, and @Volatile makes the stored instance visible to other threads.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DailyRewardRepository(application).also { INSTANCE = it }
            }
        }
    }

    private val dataStore = application.dataStore

    val rewardClaimedTimestampFlow: Flow<Long> =
        dataStore.data.catch { throwable ->
            storeErrorHandler(throwable)
        }.map { preferences ->
            preferences[PreferencesKeys.rewardClaimedTimestampKey] ?: 0L
        }

    /**
     * Both flows read the whole store, so each one re-emits whenever either key changes.
     */
    val dailyRewardNotificationCount: Flow<Int> =
        dataStore.data.catch { throwable ->
            storeErrorHandler(throwable)
        }.map { preferences ->
            preferences[PreferencesKeys.notificationCountKey] ?: 0
        }

    suspend fun updateRewardClaimedTimestamp(timestamp: Long) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.rewardClaimedTimestampKey] = timestamp
        }
    }

    suspend fun incrementDailyRewardNotificationCount() {
        // The read and the write share one edit transaction, so concurrent increments are not
        // lost; a missing count is stored as 1.
        dataStore.edit { preferences ->
            val count = preferences[PreferencesKeys.notificationCountKey] ?: 0
            preferences[PreferencesKeys.notificationCountKey] = count + 1
        }
    }

    suspend fun resetDailyRewardNotificationCount() {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.notificationCountKey] = 0
        }
    }
}
