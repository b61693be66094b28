/*
 * Looks up booster settings by type in a fixed list; the first matching entry wins, and callers
 * supply a fallback.
 */
package com.aldatra.core.view.booster

class BoosterConfigManager(private val configs: List<BoosterConfig>) {

    fun findConfig(type: BoosterViewType) = configs.firstOrNull { it.type == type }

    fun getOneTimeIncrement(defaultValue: Int, boosterType: BoosterViewType): Int {
        val config = findConfig(boosterType)
        return config?.countOneTimeIncrement ?: defaultValue
    }
}
