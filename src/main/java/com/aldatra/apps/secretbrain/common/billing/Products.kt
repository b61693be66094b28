/*
 * Declares the app's billing catalogue as fixed CustomProduct values and groups them into three
 * lists built once when the object is first used. allProducts holds all six products,
 * subscriptionProducts holds only SUBSCRIPTION_1, and consumableProducts holds the four
 * consumables, so the one-time BONUS_LEVELS_3 purchase appears only in allProducts.
 */
package com.aldatra.apps.secretbrain.common.billing

import com.aldatra.billing.CustomProduct
import com.aldatra.billing.ProductType

import java.util.ArrayList

object Products {
    val allProducts: ArrayList<CustomProduct>

    val subscriptionProducts: ArrayList<CustomProduct>

    val consumableProducts: ArrayList<CustomProduct>

    /**
     * A one-time PURCHASE that turns ads off; it belongs to neither the subscription list nor the
     * consumable list.
     */
    val BONUS_LEVELS_3 = CustomProduct(
        "special_offer_unlimited_access",
        productType = ProductType.PURCHASE,
        blockAds = true
    )

    val SUBSCRIPTION_1 =
        CustomProduct(
            "subscription_main",
            productType = ProductType.SUBSCRIPTION_PURCHASE,
            blockAds = true
        )

    /**
     * Consumables keep blockAds false, so buying any of the four leaves ads on.
     */
    val CONSUMABLE_1 =
        CustomProduct(
            "shop_get_booster_1",
            productType = ProductType.CONSUMABLE_PURCHASE,
            blockAds = false
        )

    val CONSUMABLE_2 =
        CustomProduct(
            "shop_get_booster_2",
            productType = ProductType.CONSUMABLE_PURCHASE,
            blockAds = false
        )

    val CONSUMABLE_3 =
        CustomProduct(
            "btn_shop_but_hint_1",
            productType = ProductType.CONSUMABLE_PURCHASE,
            blockAds = false
        )

    val CONSUMABLE_4 =
        CustomProduct(
            "btn_shop_but_hint_2",
            productType = ProductType.CONSUMABLE_PURCHASE,
            blockAds = false
        )

    /**
     * Object initializers run in textual order, so this block must stay below the product vals;
     * placed above them, it would add null entries to the lists.
     */
    init {
        allProducts = ArrayList()
        allProducts.apply {
            add(BONUS_LEVELS_3)
            add(SUBSCRIPTION_1)
            add(CONSUMABLE_1)
            add(CONSUMABLE_2)
            add(CONSUMABLE_3)
            add(CONSUMABLE_4)
        }
        subscriptionProducts = ArrayList()
        subscriptionProducts.apply { add(SUBSCRIPTION_1) }
        consumableProducts = ArrayList()
        consumableProducts.apply {
            add(CONSUMABLE_1)
            add(CONSUMABLE_2)
            add(CONSUMABLE_3)
            add(CONSUMABLE_4)
        }
    }
}
