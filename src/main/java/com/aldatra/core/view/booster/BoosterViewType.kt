package com.aldatra.core.view.booster

/**
 * The merge game's boosters: Back undoes the last move, Clean removes tiles. The id is the
 * BoosterView's boosterType attribute.
 */
enum class BoosterViewType(val id: Int) {
    Back(1),
    Clean(2)
}
