/*
 * One level row: lock state, shown 1-based number and 0-based index.
 */
package app.levels.item

import com.aldatra.apps.secretbrain.ui.levels.models.LevelState

data class LevelViewItem(
    val levelState: LevelState,
    val visualLevelNumber: Int,
    val levelIndex: Int,
)
