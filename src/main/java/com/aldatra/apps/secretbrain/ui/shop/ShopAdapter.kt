/*
 * Shows the shop list, with one layout per kind of ShopBaseItem. getItemViewType returns the
 * layout resource id itself, and getLayoutId passes it straight back. The ShopViewModel is handed
 * to each bound view as the extra, which serves as its click listener. ShopDiffUtils decides
 * identity by whole-item equality.
 */
package com.aldatra.apps.secretbrain.ui.shop

import androidx.recyclerview.widget.DiffUtil

import com.aldatra.brain.over.R
import com.aldatra.core.adapter.BaseAdapter

class ShopAdapter(shopItemClickHandler: ShopViewModel) :
    BaseAdapter<ShopBaseItem>(ShopDiffUtils) {

    private val shopItemClickListeners: ShopItemClickListeners = shopItemClickHandler

    override fun getExtra(): Any = shopItemClickListeners

    // The view type already is the layout resource id
    override fun getLayoutId(viewType: Int): Int = viewType

    /**
     * The when is exhaustive over the sealed class, so a new ShopBaseItem subtype will not compile
     * until it is given a layout here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ShopBaseItem.FreeHint -> R.layout.item_shop_free
            is ShopBaseItem.PaidHints -> R.layout.item_shop_paid
        }
    }

    object ShopDiffUtils : DiffUtil.ItemCallback<ShopBaseItem>() {
        override fun areItemsTheSame(oldItem: ShopBaseItem, newItem: ShopBaseItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ShopBaseItem, newItem: ShopBaseItem): Boolean {
            if (oldItem is ShopBaseItem.PaidHints && newItem is ShopBaseItem.PaidHints) {
                return oldItem.viewItem == newItem.viewItem
            }
            return oldItem == newItem
        }

    }
}
