/*
 * Builds a LocalDebugConfig from a JSON string by collecting parameter definitions from the
 * top-level "parameters" object and from the "parameters" object of each entry in
 * "parameterGroups". Each param gets its JSON key as its name and its "valueType" as its type, and
 * no values are read. Top-level params come first, then the groups' params in entry order, and
 * duplicate names are all kept.
 */
package com.aldatra.remoteconfig.localdebugconfig.data

import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfig
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParam
import com.aldatra.remoteconfig.localdebugconfig.model.LocalDebugConfigParamType
import com.google.gson.JsonObject
import com.google.gson.JsonParser

object LocalDebugConfigParser {

    fun parse(jsonString: String): LocalDebugConfig {
        val rootObject = JsonParser.parseString(jsonString).asJsonObject
        val params = mutableListOf<LocalDebugConfigParam>()

        // A missing key gives null and is skipped. A value that is not an object fails the cast
        // and throws.
        val parameters = rootObject.get("parameters") as JsonObject?
        if (parameters != null) {
            params += parseParameters(parameters)
        }

        val parameterGroups = rootObject.get("parameterGroups") as JsonObject?
        if (parameterGroups != null) {
            // Group names are ignored, and only each group's params are collected.
            for ((_, groupElement) in parameterGroups.entrySet()) {
                val group = groupElement.asJsonObject
                val groupParams = group.get("parameters") as JsonObject?
                if (groupParams != null) {
                    params += parseParameters(groupParams)
                }
            }
        }

        return LocalDebugConfig(params)
    }

    fun parseParameters(jsonObject: JsonObject): List<LocalDebugConfigParam> {
        val params = mutableListOf<LocalDebugConfigParam>()
        for ((key, element) in jsonObject.entrySet()) {
            val obj = element.asJsonObject
            val typeStr = obj.get("valueType").asString
            // typeStr must match an enum constant name exactly, including case, or valueOf throws
            // IllegalArgumentException. A missing "valueType" also throws, at get(...).asString.
            val type = LocalDebugConfigParamType.valueOf(typeStr)
            params += LocalDebugConfigParam(key, type)
        }
        return params
    }
}
