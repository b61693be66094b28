package com.aldatra.apps.secretbrain.data.remoteconfig

import com.aldatra.core.view.booster.BoosterConfig
import com.aldatra.remoteconfig.localdebugconfig.data.LocalDebugConfigManager
import com.google.gson.Gson
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/**
 * The app's reader of remote config values; a key that remote config does not know gives the
 * default of remote_config_defaults.xml.
 */
class ConfigRepository private constructor() {

    /**
     * Boolean keys read as booleans, Long keys as numbers, anything else as the string value. A
     * value set on the local config screen comes before remote config's.
     */
    inline fun <reified T> getValue(key: String): T {
        val remoteConfig = Firebase.remoteConfig
        val localValue = localDebugValue(key)
        return when (T::class) {
            Boolean::class -> localValue?.toBoolean() ?: remoteConfig.getBoolean(key)
            Long::class -> localValue?.toLongOrNull() ?: remoteConfig.getLong(key)
            else -> localValue ?: remoteConfig.getString(key)
        } as T
    }

    fun localDebugValue(key: String): String? =
        LocalDebugConfigManager.instance?.cachedConfig?.params?.firstOrNull { it.name == key }?.value

    /** remote config settings_socials_mode: hidden, visible_only or visible_hints */
    val socialsMode: SettingsSocialsMode
        get() = SettingsSocialsMode.valueOf(getValue<String>("settings_socials_mode").uppercase())

    fun appSharingRewardsEnabled(): Boolean = getValue<Boolean>("is_app_sharing_rewards_enabled")

    fun isBoostersInShopEnabled(): Boolean = getValue<Boolean>("is_boosters_in_shop_enabled")

    fun shopIsEnabled(): Boolean = getValue<Boolean>("is_shop_enabled")

    /** The hints a new subscription brings. */
    fun getSubscriptionHintsCount(): Int = getValue<Long>("subscription_hints_count").toInt()

    /** The merge game's newer look: its hint shows the tutorial's pictures. */
    val isDragonsNewUi: Boolean
        get() = getValue<Boolean>("is_dragons_new_ui")

    /** The merge game's boosters, a JSON list under boosters_config. */
    fun getBoostersConfig(): List<BoosterConfig> =
        Gson().fromJson(getValue<String>("boosters_config"), Array<BoosterConfig>::class.java).toList()

    companion object {
        @Volatile
        private var instance: ConfigRepository? = null

        fun getInstance(): ConfigRepository =
            instance ?: synchronized(this) {
                instance ?: ConfigRepository().also { instance = it }
            }
    }
}
