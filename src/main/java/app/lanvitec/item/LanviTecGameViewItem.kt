/*
 * Describes one promoted game: its type, display name and drawable resource.
 */
package app.lanvitec.item

import com.aldatra.apps.secretbrain.ui.levelscompleted.models.LanviTecGameType

data class LanviTecGameViewItem(
    val gameType: LanviTecGameType,
    val name: String,
    val imageDrawableResId: Int,
)
