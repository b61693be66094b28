package com.aldatra.remoteconfig.localdebugconfig.data

import android.content.Context
import com.aldatra.brain.over.R
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfig
import kotlinx.coroutines.flow.first
import java.lang.ref.WeakReference

/**
 * Manager for local debug configuration
 */
class LocalDebugConfigManager(
    context: Context,
    val repository: LocalDebugConfigRepository
) {

    /**
     * A weak reference keeps the static instance from holding the context. If the context is
     * collected, get()!! throws inside runCatching.
     */
    val contextRef = WeakReference(context)

    /** The stored config as last read or saved; what ConfigRepository reads. */
    @Volatile
    var cachedConfig: LocalDebugConfig? = null

    /**
     * Restore local debug config to defaults from resources
     */
    suspend fun restoreDefaults() {
        // Any failure yields an empty config that still overwrites the stored one. A later
        // non-forced sync then retries because params are empty.
        val parsedConfig = runCatching {
            contextRef.get()!!
                .resources
                .openRawResource(R.raw.local_config_defaults)
                .bufferedReader()
                .use { reader ->
                    LocalDebugConfigParser.parse(reader.readText())
                }
        }.getOrElse { LocalDebugConfig(emptyList()) }

        repository.saveLocalConfig(parsedConfig)
    }

    /**
     * Override a remote config value in local debug config
     */
    suspend fun overrideRemoteConfigValue(paramName: String, paramValue: String) {
        // An unknown paramName leaves the config unchanged, but it is still saved.
        val currentConfig = repository.localConfigFlow.first()
        val param = currentConfig.params.firstOrNull { it.name == paramName }
        if (param != null) {
            // The param is changed in place on the object read from the flow.
            param.value = paramValue
        }
        repository.saveLocalConfig(currentConfig)
        cachedConfig = repository.localConfigFlow.first()
    }

    /**
     * Sync local debug config cache
     * If forceRestore is true, restores defaults regardless of current state
     * If forceRestore is false, only restores defaults if config is empty
     */
    suspend fun syncLocalDebugConfigCache(forceRestore: Boolean) {
        if (forceRestore) {
            restoreDefaults()
        } else {
            val currentConfig = repository.localConfigFlow.first()
            if (currentConfig.params.isEmpty()) {
                restoreDefaults()
            }
        }
        cachedConfig = repository.localConfigFlow.first()
    }

    companion object {

        @Volatile
        @JvmField
        var instance: LocalDebugConfigManager? = null

        fun getInstance(context: Context): LocalDebugConfigManager =
            instance ?: synchronized(this) {
                instance ?: LocalDebugConfigManager(
                    context.applicationContext,
                    LocalDebugConfigRepository.getInstance(context.applicationContext)
                ).also { instance = it }
            }
    }
}
