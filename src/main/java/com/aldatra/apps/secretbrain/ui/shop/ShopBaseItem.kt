/*
 * Sealed shop rows: a paid hints entry wrapping ShopViewItem, or a free hint entry.
 */
package com.aldatra.apps.secretbrain.ui.shop

sealed class ShopBaseItem {

    data class PaidHints(val viewItem: ShopViewItem) : ShopBaseItem()

    data class FreeHint(val isRewardAvailable: Boolean, val title: String) : ShopBaseItem()
}
