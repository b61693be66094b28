/*
 * Keeps a preferences DataStore for the daily reward and exposes the stored claim time as a flow
 * of nullable milliseconds, which the manager turns into a claimed-today flag. One instance per
 * process is built under double-checked locking.
 */
package app.dailyreward.store

import android.annotation.SuppressLint
import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.preferencesKey
import androidx.datastore.preferences.createDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import java.io.IOException

@SuppressLint("StaticFieldLeak")
internal class DailyRewardRepository private constructor(context: Application) {
    companion object {
        @Volatile
        private var instance: DailyRewardRepository? = null

        fun getInstance(context: Application): DailyRewardRepository =
            instance ?: synchronized(this) {
                instance ?: DailyRewardRepository(context)
                    .also { instance = it }
            }
    }

    internal object PreferenceKeys {
        /**
         * Stores the claim time as a Long; the flow yields null until this key has been written.
         */
        val REWARD_CLAIMED_TIMESTAMP_KEY = preferencesKey<Long>("daily_reward_claimed_timestamp")
    }

    private val dataStore: DataStore<Preferences> = context.createDataStore(
        name = "brain_over_daily_reward"
    )
    val rewardClaimedTimestampFlow: Flow<Long?> = dataStore.data
        .catch { exception ->
            // A failed read falls back to empty preferences
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                // Any non-IO error is rethrown and ends the flow for its collectors.
                throw exception
            }
        }
        .map { preferences -> preferences[PreferenceKeys.REWARD_CLAIMED_TIMESTAMP_KEY] }
}
