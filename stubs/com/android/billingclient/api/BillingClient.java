/*
 * Purchases live only in this client's list, so a new client reports none, whereas Play keeps them
 * for the account. Every answer except a declined flow is OK. Queries, acknowledging and consuming
 * call their listeners before returning, where the library calls back later.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play Billing library, whose service (the Play Store) these machines lack. It
 * serves the app's products from a small catalogue of its own and answers every purchase as
 * cancelled: nothing is bought, unless a test calls {@link #approveNextPurchase()}.
 */
public final class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    /** The catalogue: product id, type, title and price. */
    private static final Map<String, ProductDetails> CATALOGUE = new LinkedHashMap<>();

    static {
        add(new ProductDetails("special_offer_unlimited_access", ProductType.INAPP, "Unlimited access", "€4.99", 4_990_000L, null));
        add(new ProductDetails("subscription_main", ProductType.SUBS, "Premium", "€2.99", 2_990_000L, "P1W"));
        add(new ProductDetails("shop_get_booster_1", ProductType.INAPP, "15 boosters", "€0.99", 990_000L, null));
        add(new ProductDetails("shop_get_booster_2", ProductType.INAPP, "10 boosters", "€0.99", 990_000L, null));
        add(new ProductDetails("btn_shop_but_hint_1", ProductType.INAPP, "5 hints", "€0.99", 990_000L, null));
        add(new ProductDetails("btn_shop_but_hint_2", ProductType.INAPP, "20 hints", "€2.99", 2_990_000L, null));
    }

    private static void add(ProductDetails details) {
        CATALOGUE.put(details.getProductId(), details);
    }

    private static boolean approveNext;

    /** Test use only: the next billing flow ends in a purchase instead of a cancellation. */
    public static void approveNextPurchase() {
        approveNext = true;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Purchase> purchases = new ArrayList<>();

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Nothing is checked here, while the library's build() throws when no purchases listener
         * was set or pending purchases weren't enabled.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup is posted to the main looper and always succeeds, and onBillingServiceDisconnected
        // is never called, while the library can fail setup or lose its service.
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProducts()) {
            ProductDetails details = CATALOGUE.get(product.getProductId());
            if (details != null && details.getProductType().equals(product.getProductType())) {
                found.add(details);
            }
        }
        responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        ProductDetails details = params.getProductDetailsParamsList().get(0).getProductDetails();
        boolean approved = approveNext;
        approveNext = false;
        main.post(() -> {
            if (approved) {
                Purchase purchase = new Purchase(Collections.singletonList(details.getProductId()), 1,
                        "token-" + details.getProductId() + "-" + purchases.size());
                purchases.add(purchase);
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "no billing service here"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> ofType = new ArrayList<>();
        for (Purchase purchase : purchases) {
            ProductDetails details = CATALOGUE.get(purchase.getProducts().get(0));
            if (details != null && details.getProductType().equals(params.getProductType())) {
                ofType.add(purchase);
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), ofType);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                purchase.acknowledge();
            }
        }
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        purchases.removeIf(purchase -> purchase.getPurchaseToken().equals(params.getPurchaseToken()));
        responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), params.getPurchaseToken());
    }
}
