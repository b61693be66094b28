/*
 * This stub lacks the library's BillingResult.newBuilder(), so results come only from this
 * constructor.
 */
package com.android.billingclient.api;

/** Stand-in for the Play Billing library (see BillingClient.java). */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
