/*
 * Stand-in for the Play Billing library (com.android.billingclient.api), which is not served on
 * Maven Central: only the members that GooglePayment calls. BillingClient keeps the store.
 *
 * The store lives in the process: the purchases that the player owns. It answers at once, on the
 * caller's thread. It answers unpaid: a billing flow reports USER_CANCELED, unless a test has called
 * setPaidForTest(true).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<BillingClient> connected = new ArrayList<>();
    private static final Random random = new Random();
    private static boolean paid = false;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private BillingClientStateListener stateListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here; the library's client uses it to reach Google Play.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, while in the library it turns on pending-purchase support.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        stateListener = listener;
        ready = true;
        if (!connected.contains(this)) {
            connected.add(this);
        }
        // Always reports OK at once on the caller's thread; the library connects asynchronously
        // and can report an error.
        listener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> skuDetailsList = new ArrayList<>();
        for (String sku : params.skus) {
            // Builds details for every requested sku, even unknown ones; the library returns only
            // products Google Play knows.
            skuDetailsList.add(new SkuDetails(sku, params.type));
        }
        listener.onSkuDetailsResponse(result(BillingResponseCode.OK), skuDetailsList);
    }

    /**
     * The flow's outcome goes to the PurchasesUpdatedListener; the result only says it started.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is shown and the activity is ignored; the outcome reaches the
        // listener before this returns, whereas the library reports it after the player acts.
        String sku = params.skuDetails.getSku();
        for (Purchase purchase : owned) {
            if (purchase.getSkus().contains(sku)) {
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
                return result(BillingResponseCode.OK);
            }
        }
        if (!paid) {
            purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
            return result(BillingResponseCode.OK);
        }
        String orderId = String.format("GPA.%04d-%04d-%04d-%05d",
                random.nextInt(10000), random.nextInt(10000), random.nextInt(10000), random.nextInt(100000));
        Purchase purchase = new Purchase(params.skuDetails.type, sku, orderId,
                params.obfuscatedAccountId, params.obfuscatedProfileId);
        owned.add(purchase);
        purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        Purchase purchase = ownedByToken(params.purchaseToken);
        if (purchase == null) {
            listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.purchaseToken);
            return;
        }
        owned.remove(purchase);
        listener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        Purchase purchase = ownedByToken(params.purchaseToken);
        if (purchase == null) {
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED));
            return;
        }
        purchase.acknowledged = true;
        listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.type.equals(skuType)) {
                purchases.add(purchase);
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases);
    }

    private static Purchase ownedByToken(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, "");
    }

    /**
     * Tests alone call this: from then on a billing flow is paid.
     */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Tests alone call this: the player owns a purchase, as if bought in an earlier session.
     */
    public static void addOwnedPurchaseForTest(String skuType, String sku, String orderId, String profileId, boolean acknowledged) {
        Purchase purchase = new Purchase(skuType, sku, orderId, profileId, profileId);
        purchase.acknowledged = acknowledged;
        owned.add(purchase);
    }

    /**
     * Tests alone call this: the store drops every connection.
     */
    public static void disconnectForTest() {
        for (BillingClient client : connected) {
            client.ready = false;
            client.stateListener.onBillingServiceDisconnected();
        }
    }
}
