/*
 * Stand-in for the Play Billing library (com.android.billingclient.api), which is not served on
 * Maven Central: only the members that GooglePayment calls. BillingClient keeps the store.
 */
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;
    /**
     * BillingClient.SkuType of the product.
     */
    final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }
}
