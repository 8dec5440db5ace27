/*
 * BillingManager implements it; GoogleBilling calls it after a buy screen, a failed launch or a
 * consume.
 */
package com.ralvevia.onetouchdrawing.google.billing;

/**
 * Receives a purchase once the purchase flow or its consumption has finished; the purchase is null
 * when the flow failed.
 */
public interface ConsumeListener {
    void onVerified(Purchase purchase, PurchaseResult result);
}
