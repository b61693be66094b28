/*
 * Holds the product ids of one processed purchase and its quantity.
 */
package com.aldatra.billing

data class ProcessedPurchase(
    val products: List<String>,
    val quantity: Int
)
