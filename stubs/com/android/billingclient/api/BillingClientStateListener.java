package com.android.billingclient.api;

/** Stand-in for the Play Billing library (see BillingClient.java). */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
