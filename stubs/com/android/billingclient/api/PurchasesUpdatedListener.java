package com.android.billingclient.api;

/** Stand-in for the Play Billing library (see BillingClient.java). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
