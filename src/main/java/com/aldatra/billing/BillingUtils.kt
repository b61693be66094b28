/*
 * Read display values from Play Billing product details, looking only at the first subscription
 * offer and falling back to empty, unknown or zero when the data is missing.
 */
@file:JvmName("BillingUtils")

package com.aldatra.billing

import androidx.annotation.StringRes
import com.android.billingclient.api.ProductDetails
import com.aldatra.billing.date.Period
import com.aldatra.brain.over.R

@StringRes
internal fun ProductDetails.getPeriodStringRes(): Int {
    // The first paid phase decides, so a free trial is skipped; any other period code maps to
    // unknown.
    return when (subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.find { it.priceAmountMicros != 0L }?.billingPeriod) {
        "P1W" -> R.string.subs_period_week
        "P1M" -> R.string.subs_period_month
        "P1Y" -> R.string.subs_period_year
        else -> R.string.subs_period_unknown
    }
}

@Suppress("DEPRECATION")
internal fun ProductDetails.getOneTimePrice(): String {
    return oneTimePurchaseOfferDetails?.formattedPrice ?: ""
}

internal fun ProductDetails.getFirstPhasePrice(): String {
    return subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.find { it.priceAmountMicros != 0L }?.formattedPrice
        ?: ""
}

/**
 * Unlike the helpers above, this uses the free phase and returns 0 when there is none.
 */
internal fun ProductDetails.getPeriodDays(): Int {
    return Period.parse(
        subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.find {
            it.priceAmountMicros == 0L
        }?.billingPeriod
            ?: return 0
    )
        .days
}
