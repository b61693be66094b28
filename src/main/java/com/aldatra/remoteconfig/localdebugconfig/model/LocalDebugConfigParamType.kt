/*
 * Lists the kinds of value a debug configuration parameter can declare.
 */
package com.aldatra.remoteconfig.localdebugconfig.model

enum class LocalDebugConfigParamType {
    STRING, BOOLEAN, NUMBER, JSON
}
