package com.android.billingclient.api;

/** Stand-in for the Play Billing library (see BillingClient.java). */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
