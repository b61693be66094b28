/*
 * Keeps one LocalDebugConfig as a JSON string under a single key in the "local_config" Preferences
 * DataStore, read through localConfigFlow and written by saveLocalConfig. When no JSON is stored,
 * the flow emits a config with an empty list.
 */
package com.aldatra.remoteconfig.localdebugconfig.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfig
import com.aldatra.utils.extensions.storeErrorHandler
import com.google.gson.Gson
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

private val Context.dataStore by preferencesDataStore(name = "local_config")

class LocalDebugConfigRepository(context: Context) {

    companion object {

        @Volatile
        private var instance: LocalDebugConfigRepository? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside synchronized stops two threads from both constructing. Later calls ignore their
         * context.
         */
        fun getInstance(context: Context): LocalDebugConfigRepository {
            return instance ?: synchronized(this) {
                instance ?: LocalDebugConfigRepository(context).also { instance = it }
            }
        }
    }

    private val dataStore = context.dataStore

    // Read errors are handed to the shared store error handler
    val localConfigFlow = dataStore.data
        .catch { exception -> storeErrorHandler(exception) }
        .map { preferences ->
            preferences[PreferencesKeys.configKey]?.let { jsonString ->
                Gson().fromJson(jsonString, LocalDebugConfig::class.java)
            } ?: LocalDebugConfig(emptyList())
        }

    // The whole config is serialized and replaces the stored string, so localConfigFlow then emits
    // the new value.
    suspend fun saveLocalConfig(config: LocalDebugConfig) {
        dataStore.edit { prefs ->
            prefs[PreferencesKeys.configKey] = Gson().toJson(config)
        }
    }

    object PreferencesKeys {

        val configKey = stringPreferencesKey("config")
    }
}
