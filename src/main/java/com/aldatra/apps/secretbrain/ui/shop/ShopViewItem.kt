/*
 * Display data for one shop cell; equality compares title, icon and price.
 */
package com.aldatra.apps.secretbrain.ui.shop

data class ShopViewItem(
    val title: String,
    val icon: Int,
    val price: String,
)
