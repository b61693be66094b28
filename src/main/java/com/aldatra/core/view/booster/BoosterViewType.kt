package com.aldatra.core.view.booster

/**
 * The merge game's boosters: Back undoes the last move, Clean removes tiles.
 */
enum class BoosterViewType {
    Back,
    Clean
}
