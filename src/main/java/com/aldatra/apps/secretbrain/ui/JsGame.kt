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

    /** Where this game's level N is loaded from; the quiz keeps its live pages. */
    fun levelUrl(levelNumber: Int): String = when (this) {
        BRAIN_OVER -> String.format("file:///android_asset/questions/q%d.html", levelNumber)
        FIND_DIFFERENCES -> String.format(PATH_FIND_DIFFERENCES, levelNumber)
    }

    /** The stored keys of this game's progress: the quiz keeps the plain tags, others add their suffix. */
    val currentLevelKey get() = prefsKey(CURRENT_LEVEL_PREFS_TAG)
    val questionsUsedHintsKey get() = prefsKey(QUESTION_USED_HINTS_PREFS_TAG)
    val questionsVersionKey get() = prefsKey(QUESTION_VERSION_PREFS_TAG)

    private fun prefsKey(tag: String) = if (this == BRAIN_OVER) tag else "${tag}_${getUrlSuffix()}"

    /** Starts the names of this game's levels (tracking and hint names), so that the games' names differ. */
    val levelNamePrefix get() = if (this == BRAIN_OVER) "" else "${getUrlSuffix()}_"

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
