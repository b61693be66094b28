package app.lanvitec

import app.lanvitec.item.LanviTecGameViewItem

/**
 * Receives taps on promoted game items; implemented by LanviTecViewModel.
 */
interface LanviTecClickListener {

    fun onGameClick(item: LanviTecGameViewItem)
}
