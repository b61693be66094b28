/*
 * One named configuration parameter with a declared type and a mutable string value that starts as
 * null.
 */
package com.aldatra.remoteconfig.localdebugconfig.model

class LocalDebugConfigParam(
    val name: String,
    val valueType: LocalDebugConfigParamType
) {
    /**
     * Both equals and hashCode read this field, so assigning it changes the object's hash even
     * while it sits in a hash-based collection.
     */
    var value: String? = null

    override fun toString(): String {
        return "LocalDebugConfigParam(name=$name, valueType=$valueType, value=$value)"
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + valueType.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LocalDebugConfigParam) return false
        if (name != other.name) return false
        if (valueType != other.valueType) return false
        if (value != other.value) return false

        return true
    }
}
