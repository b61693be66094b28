/*
 * This stub lacks the library's purchase state, order id, time and signature, and only
 * BillingClient.acknowledgePurchase marks a purchase acknowledged.
 */
package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing library (see BillingClient.java). */
public final class Purchase {
    private final List<String> products;
    private final int quantity;
    private final String purchaseToken;
    private boolean acknowledged;

    Purchase(List<String> products, int quantity, String purchaseToken) {
        this.products = products;
        this.quantity = quantity;
        this.purchaseToken = purchaseToken;
    }

    public List<String> getProducts() {
        return products;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    void acknowledge() {
        acknowledged = true;
    }
}
