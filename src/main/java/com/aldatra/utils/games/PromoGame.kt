/*
 * Lists promoted games, pairing each constant with a string id and an Android package name so
 * other code can refer to a game by constant and read either key.
 */
package com.aldatra.utils.games

/**
 * Ordinals and values() follow declaration order, so reordering entries changes both.
 */
enum class PromoGame(val id: String, val packageName: String) {
    QUICK_BRAIN("quick_brain", "de.dralelia.brainstorm"),
    SPLIT_AREA("split_area", "de.dralelia.slices.splitarea"),
    TRAVEL_SURVIVAL("travel_survival", "com.aldatra.brain.booster"),
    JIGSAW_PUZZLE("jigsaw_puzzle", "com.aldatra.jigsaw.magic.puzzle"),
    MERGE_DRAGONS("merge_dragons", "com.aldatra.merge.dragons.magic"),
    FIND_DIFFERENCES("find_differences", "com.aldatra.find.difference"),
    BRAIN_OVER("brain_over", "com.aldatra.brain.over"),
    MULTIPLICATION_TABLE("multiplication_table", "de.dralelia.multiplication.table"),
    PUZZLE_2048("puzzle_2048", "de.dralelia.game2048"),
    BRAINY("brainy", "de.dralelia.quickbrain2"),
    WORD_PUZZLE("world_puzzle", "com.aldatra.word.connect.puzzle"),
    MOTO_BIKE("moto_bike", "com.aldatra.moto.traffic.rider.simulator"),
    CROSSWORD("crossword", "com.aldatra.crossword.puzzle")
}
