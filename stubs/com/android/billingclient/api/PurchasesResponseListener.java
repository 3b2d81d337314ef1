/*
 * Stand-in for the Play Billing library (com.android.billingclient.api), which is not served on
 * Maven Central: only the members that GooglePayment calls. BillingClient keeps the store.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {

    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
