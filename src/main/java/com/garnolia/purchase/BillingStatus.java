package com.garnolia.purchase;

/**
 * The billing connection's states. The game reads setup code 0 as connected, so CONNECTED stays
 * first.
 */
public enum BillingStatus {
    CONNECTED,
    DISCONNECTED
}
