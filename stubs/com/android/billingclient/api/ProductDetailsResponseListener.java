package com.android.billingclient.api;

/** Stand-in for the Play Billing library (see BillingClient.java). */
public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, java.util.List<ProductDetails> productDetailsList);
}
