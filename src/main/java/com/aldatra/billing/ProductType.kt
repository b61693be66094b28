package com.aldatra.billing

/**
 * How a product is sold: once, as a subscription, or as a consumable that can be bought again.
 */
enum class ProductType {
    PURCHASE,
    SUBSCRIPTION_PURCHASE,
    CONSUMABLE_PURCHASE
}
