/*
 * Lists four games, each given a key and the package name of its Android app; only packageName is
 * kept as a property.
 */
package com.aldatra.apps.secretbrain.ui.levelscompleted.models

enum class LanviTecGameType(
    key: String,
    val packageName: String,
) {
    QUICK_BRAIN("quick_brain", "de.dralelia.brainstorm"),
    SPLIT_AREA("split_area", "de.dralelia.slices.splitarea"),
    MULTIPLICATION_TABLE("multiplication_table", "de.dralelia.multiplication.table"),
    PUZZLE_2048("puzzle_2048", "de.dralelia.game2048"),
}
