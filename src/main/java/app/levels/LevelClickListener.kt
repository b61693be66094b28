/*
 * Receives taps on level rows; LevelsViewModel implements it to open levels.
 */
package app.levels

import app.levels.item.LevelViewItem

interface LevelClickListener {

    fun onLevelClick(item: LevelViewItem)
}
