package com.aldatra.remoteconfig.localdebugconfig.ui.listeners

/** A parameter's new value, as typed in its edit dialog. */
interface LocalDebugConfigChangeListener {
    fun updateConfigValue(configName: String, configValue: String)
}
