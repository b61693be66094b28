/*
 * Stores the daily reward streak length and the time of the last claim in a preferences DataStore.
 * Each value is read as its own Flow, with a default when unset, and is written by its own suspend
 * edit. A claim that changes both keys therefore takes two separate writes.
 */
package com.aldatra.core.dailyreward.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.aldatra.utils.extensions.storeErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * The top-level delegate gives one DataStore for the daily_reward file, and every repository
 * instance in the process shares it.
 */
private val Context.dataStore by preferencesDataStore(name = "daily_reward")

class DailyRewardRepository(
    private val context: Context
) {
    private object PreferencesKeys {
        val lastClaimTimestampKey = longPreferencesKey("last_claim_timestamp")
        val daysInRowKey = intPreferencesKey("days_in_row")
    }

    // days in a row, 1 when nothing is stored yet
    val daysInRow: Flow<Int> = context.dataStore.data
        .catch { cause -> storeErrorHandler(cause) }
        .map { preferences -> preferences[PreferencesKeys.daysInRowKey] ?: 1 }

    // last claim time, 0 when nothing is stored yet
    val lastClaimTimestamp: Flow<Long> = context.dataStore.data
        .catch { cause -> storeErrorHandler(cause) }
        .map { preferences -> preferences[PreferencesKeys.lastClaimTimestampKey] ?: 0L }

    // Overwrites the stored timestamp, and lastClaimTimestamp emits the new value once the edit
    // commits.
    suspend fun setLastClaimTimestamp(
        timestamp: Long,
    ) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.lastClaimTimestampKey] = timestamp
        }
    }

    suspend fun setDaysInRow(days: Int) {
        context.dataStore.edit { preferences ->
            preferences[PreferencesKeys.daysInRowKey] = days
        }
    }

    companion object {

    }
}
