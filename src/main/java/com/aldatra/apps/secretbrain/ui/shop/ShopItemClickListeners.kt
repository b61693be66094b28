/*
 * Callback for a tap on a shop item, receiving the tapped ShopBaseItem.
 */
package com.aldatra.apps.secretbrain.ui.shop

interface ShopItemClickListeners {
    fun onShopItemClick(item: ShopBaseItem)
}
