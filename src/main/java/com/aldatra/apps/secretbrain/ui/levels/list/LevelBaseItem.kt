/*
 * Models the three kinds of row the levels list can show: a level row carrying its view data and
 * game, and two singleton rows with no data. LevelsAdapter picks a layout for each kind and diffs
 * lists using this equality.
 */
package com.aldatra.apps.secretbrain.ui.levels.list

import com.aldatra.apps.secretbrain.ui.JsGame
import com.aldatra.apps.secretbrain.ui.levels.models.LevelViewItem

sealed class LevelBaseItem {

    class LevelItem(
        val item: LevelViewItem,
        val jsGame: JsGame,
    ) : LevelBaseItem() {
        override fun toString(): String {
            return "LevelItem(item=$item, jsGame=$jsGame)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is LevelItem)
                return false
            if (item != other.item)
                return false
            if (jsGame != other.jsGame)
                return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the same two fields that equals compares, so equal items always hash alike.
            return 31 * item.hashCode() + jsGame.hashCode()
        }
    }

    object MergeDragons : LevelBaseItem()

    object FindDifferences : LevelBaseItem()
}
