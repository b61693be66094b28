package com.aldatra.apps.secretbrain.ui.common.language

/**
 * Each code is an ISO 639-1 language code, such as "zh" for CHINA.
 */
enum class LevelLanguage(val code: String) {
    ENGLISH("en"),
    GERMANY("de"),
    RUSSIAN("ru"),
    ITALY("it"),
    FRANCE("fr"),
    CHINA("zh"),
    SPAIN("es");

    fun code(): String = code

    /** The language as the app's locale: the code alone, as no entry names a region. */
    fun languageTag(): String = code

    companion object {
        fun all(): List<LevelLanguage> = values().toList()
    }
}
