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

    companion object
}
