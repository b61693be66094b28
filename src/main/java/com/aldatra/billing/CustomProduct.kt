/*
 * Describes one configured product, its type, and whether buying it blocks ads.
 */
package com.aldatra.billing

data class CustomProduct(
    val name: String,
    val productType: ProductType,
    val blockAds: Boolean
)
