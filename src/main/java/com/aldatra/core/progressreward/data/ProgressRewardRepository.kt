/*
 * Keeps reward progress in a Preferences DataStore. Each read flow maps the shared preferences
 * snapshot to one value, with a default when the key is missing. Each suspend setter writes a
 * single key in its own edit. getInstance hands out one shared repository per process.
 */
package com.aldatra.core.progressreward.data

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.aldatra.utils.extensions.storeErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The delegate caches one DataStore per process for the "progress_reward" file, so every
 * repository instance shares it.
 */
private val Application.dataStore: DataStore<Preferences> by preferencesDataStore("progress_reward")

/**
 * Repository for the progress reward state (current progress, maximum progress and whether
 * the reward was reached), stored with DataStore Preferences.
 */
class ProgressRewardRepository(application: Application) {

    private val dataStore = application.dataStore

    // catch sits before map, so read errors reach storeErrorHandler. A missing key reads as 0.
    val userCurrentRewardProgressFlow: Flow<Int> = dataStore.data
        .catch { storeErrorHandler(it) }
        .map { preferences ->
            preferences[PreferencesKeys.currentRewardProgress] ?: 0
        }

    // Reads as 0 until updateMaxRewardProgressCount has stored a value.
    val maxRewardProgressCountFlow: Flow<Int> = dataStore.data
        .catch { storeErrorHandler(it) }
        .map { preferences ->
            preferences[PreferencesKeys.maxRewardProgress] ?: 0
        }

    // Reads as false until setRewardReached has stored a value.
    val isRewardReached: Flow<Boolean> = dataStore.data
        .catch { storeErrorHandler(it) }
        .map { preferences ->
            preferences[PreferencesKeys.rewardReached] ?: false
        }

    // Each setter commits its key in a separate transaction. Updating progress and then the
    // reached flag therefore emits twice, and collectors can observe the intermediate state.
    suspend fun setRewardReached(reached: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.rewardReached] = reached
        }
    }

    suspend fun updateCurrentRewardProgress(progress: Int) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.currentRewardProgress] = progress
        }
    }

    suspend fun updateMaxRewardProgressCount(count: Int) {
        dataStore.edit { preferences ->
            preferences[PreferencesKeys.maxRewardProgress] = count
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: ProgressRewardRepository? = null

        fun getInstance(context: Application): ProgressRewardRepository {
            // Double-checked locking: the volatile read skips the lock once the instance is set.
            // The second check inside synchronized stops two racing threads from each constructing
            // a repository.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ProgressRewardRepository(context).also { INSTANCE = it }
            }
        }
    }

    // Preference keys
    private object PreferencesKeys {
        /**
         * These strings are the stored identifiers. Renaming one makes previously saved values
         * read as their defaults.
         */
        val currentRewardProgress = intPreferencesKey("current_reward_progress")
        val maxRewardProgress = intPreferencesKey("max_reward_progress")

        val rewardReached = booleanPreferencesKey("reward_reached")
    }
}
