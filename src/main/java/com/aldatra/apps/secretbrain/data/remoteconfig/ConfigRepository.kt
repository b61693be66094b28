package com.aldatra.apps.secretbrain.data.remoteconfig

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * The app's reader of remote config values; a key that remote config does not know gives the
 * default of remote_config_defaults.xml.
 */
class ConfigRepository private constructor() {

    /**
     * Boolean keys read as booleans, Long keys as numbers, anything else as the string value.
     */
    inline fun <reified T> getValue(key: String): T {
        val remoteConfig = Firebase.remoteConfig
        return when (T::class) {
            Boolean::class -> remoteConfig.getBoolean(key)
            Long::class -> remoteConfig.getLong(key)
            else -> remoteConfig.getString(key)
        } as T
    }

    companion object {
        @Volatile
        private var instance: ConfigRepository? = null

        fun getInstance(): ConfigRepository =
            instance ?: synchronized(this) {
                instance ?: ConfigRepository().also { instance = it }
            }
    }
}
