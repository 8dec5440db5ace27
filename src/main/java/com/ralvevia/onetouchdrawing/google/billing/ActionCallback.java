/*
 * GoogleBilling calls it once per setup, with the billing-support code, or with 3 when binding
 * fails.
 */
package com.ralvevia.onetouchdrawing.google.billing;

/**
 * Receives the result of setting up billing.
 */
public interface ActionCallback {
    void onReady(PurchaseResult result);
}
