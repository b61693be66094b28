/*
 * One game row: the game type, its displayed name and its drawable resource id.
 */
package com.aldatra.apps.secretbrain.ui.levelscompleted.models

data class LanviTecGameViewItem(
    val gameType: LanviTecGameType,
    val name: String,
    val imageDrawableResId: Int,
)
