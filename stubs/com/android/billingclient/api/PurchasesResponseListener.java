package com.android.billingclient.api;

/** Stand-in for the Play Billing library (see BillingClient.java). */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
