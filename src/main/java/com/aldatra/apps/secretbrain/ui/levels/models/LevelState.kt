package com.aldatra.apps.secretbrain.ui.levels.models

/**
 * A level row's state; item_level's binding reads the ordinal: 0 passed, 1 current, 2 locked.
 */
enum class LevelState {
    PASSED,
    CURRENT,
    DISABLED
}
