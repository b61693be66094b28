/*
 * A single shared entry point to feature flags. It reads remote config values by declared type,
 * passes config loading on to RemoteConfigManager, and gives lazy access to the local debug config
 * manager.
 */
package com.aldatra.remoteconfig

import com.aldatra.remoteconfig.localdebugconfig.data.LocalDebugConfigManager
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParamType
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FeatureFlagManager {
    /**
     * This is a Lazy object, not a delegated property, so callers read it through value. It is
     * built on first access from the default FirebaseApp's context, so Firebase must already be
     * set up by then.
     */
    val localDebugConfigManager = lazy {
        LocalDebugConfigManager.getInstance(FirebaseApp.getInstance().applicationContext)
    }
    private val remoteConfigManager = RemoteConfigManager()

    /** The value remote config gives a parameter, read as its type. */
    fun getFirebaseRemoteConfigProductionValue(name: String, type: LocalDebugConfigParamType): Any = when (type) {
        LocalDebugConfigParamType.BOOLEAN -> Firebase.remoteConfig.getBoolean(name)
        // NUMBER values are read as Long, so a fractional value in config does not come through
        // here as a fraction.
        LocalDebugConfigParamType.NUMBER -> Firebase.remoteConfig.getLong(name)
        // A JSON parameter is returned as its raw string and not parsed.
        LocalDebugConfigParamType.STRING, LocalDebugConfigParamType.JSON -> Firebase.remoteConfig.getString(name)
    }

    fun loadConfig(forceFetch: Boolean): Flow<ConfigState> =
        remoteConfigManager.loadConfig(forceFetch).map { it }

    companion object {
        @Volatile
        private var instance: FeatureFlagManager? = null
        fun getInstance(): FeatureFlagManager {
            // Double-checked locking: the volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: FeatureFlagManager().also { instance = it }
            }
        }
    }
}
