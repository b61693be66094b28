/*
 * Holds the list of parameters shown on the debug configuration screen.
 */
package com.aldatra.remoteconfig.localdebugconfig.model

data class LocalDebugConfig(
    val params: List<LocalDebugConfigParam>
)
