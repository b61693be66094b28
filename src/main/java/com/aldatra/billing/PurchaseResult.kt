/*
 * Holds the message posted for one purchased product and its quantity.
 */
package com.aldatra.billing

data class PurchaseResult(
    val productId: String,
    val quantity: Int
)
