package com.aldatra.apps.secretbrain.ui

enum class JsGame {
    BRAIN_OVER,
    FIND_DIFFERENCES;

    /**
     * BRAIN_OVER has no suffix, while FIND_DIFFERENCES yields "fd".
     */
    fun getUrlSuffix(): String {
        return when (this) {
            BRAIN_OVER -> ""
            FIND_DIFFERENCES -> "fd"
        }
    }

    companion object {
        /**
         * The %d placeholder takes an integer question number, filled in with format.
         */
        private const val PATH_BRAIN_OVER = "file:///android_asset/questions_brainover/index.html?q=%d"
        private const val PATH_FIND_DIFFERENCES = "file:///android_asset/questions_finddiff/index.html?q=%d"

        private const val QUESTION_USED_HINTS_PREFS_TAG = "questions_used_hints"
        private const val CURRENT_LEVEL_PREFS_TAG = "current_level"
        private const val QUESTION_VERSION_PREFS_TAG = "questions_version"
    }
}
