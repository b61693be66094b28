package com.aldatra.remoteconfig.localdebugconfig.ui.listeners

import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParam

/** A tap on a parameter's row. */
interface LocalDebugConfigItemClickListener {
    fun onItemClick(localConfigItem: LocalDebugConfigParam)
}
