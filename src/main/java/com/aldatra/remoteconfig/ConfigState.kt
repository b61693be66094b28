/*
 * The result of loading remote config: success, or failure with its exception.
 */
package com.aldatra.remoteconfig

sealed class ConfigState {
    data object Success : ConfigState()
    class Failed(
        val error: Exception
    ) : ConfigState()
}
