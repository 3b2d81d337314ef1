/*
 * Stand-in for the Play Billing library (com.android.billingclient.api), which is not served on
 * Maven Central: only the members that GooglePayment calls. BillingClient keeps the store.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
