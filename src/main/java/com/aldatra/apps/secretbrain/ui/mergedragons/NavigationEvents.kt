package com.aldatra.apps.secretbrain.ui.mergedragons

import com.aldatra.core.view.booster.BoosterViewType

/** Where the game screen goes for its boosters: the shop, or the dialog that grants a booster. */
sealed class NavigationEvents {
    object Shop : NavigationEvents()
    object BoosterRewardDialog : NavigationEvents()
}

val BOOSTER_BACK_ID = BoosterViewType.Back.id
val BOOSTER_CLEAR_TILE_ID = BoosterViewType.Clean.id

/** The rewarded video placements of the boosters. */
val WatchAdsToUndoSource: String? = "MergeDragonsMoveBack"
val ClearTileSource: String? = "MergeDragonsClean"
