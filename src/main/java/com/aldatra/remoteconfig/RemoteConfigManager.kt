/*
 * Wraps one remote config fetch-and-activate in a Flow that emits a ConfigState when the task
 * finishes. Forcing the fetch drops the minimum fetch interval, so cached values are not reused.
 */
package com.aldatra.remoteconfig

import com.aldatra.brain.over.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

internal class RemoteConfigManager {
    fun loadConfig(forceFetch: Boolean): Flow<ConfigState> = callbackFlow {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                // This gives 0 seconds when forced and 3600 seconds otherwise.
                minimumFetchIntervalInSeconds = if (forceFetch) 0.seconds.inWholeSeconds else 1.hours.inWholeSeconds
            })
            setDefaultsAsync(R.xml.remote_config_defaults)
            // The settings and defaults calls above are not awaited before this fetch starts.
            fetchAndActivate()
                .addOnCompleteListener { task ->
                    if (isActive) {
                        if (task.isSuccessful) {
                            trySend(ConfigState.Success)
                        } else {
                            val error = task.exception
                            trySend(ConfigState.Failed(error as Exception))
                        }
                    }
                }
            // Keeps the flow open after the result is sent, so it ends only when the collector
            // cancels it, for example through first().
            awaitClose()
        }
    }

}
