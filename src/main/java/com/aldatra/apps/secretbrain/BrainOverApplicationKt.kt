/*
 * Extension property that reaches the billing repository through the application's container.
 */
@file:JvmName("BrainOverApplicationKt")

package com.aldatra.apps.secretbrain

import android.app.Application

import com.aldatra.billing.BillingV5Repository

val Application.billingRepository: BillingV5Repository
    get() {
        // Throws ClassCastException for Application types other than BrainOverApplication.
        return (this as BrainOverApplication).appContainer.billingRepository
    }
