package com.android.billingclient.api;

/** Stand-in for the Play Billing library (see BillingClient.java). */
public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
