/*
 * Restore path: BillingManager passes this to queryInventory. Every owned purchase then goes
 * through onVerified with the query's one shared result, so a failed query consumes none of them
 * and an empty list hands over nothing.
 */
package com.ralvevia.onetouchdrawing;

import com.ralvevia.onetouchdrawing.google.billing.InventoryListener;
import com.ralvevia.onetouchdrawing.google.billing.Purchase;
import com.ralvevia.onetouchdrawing.google.billing.PurchaseResult;

import java.util.List;

/**
 * Consumes each owned purchase and hands it to the game, as a finished purchase flow does.
 */
class InventoryCallback implements InventoryListener {
    final BillingManager manager;

    InventoryCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInventory(PurchaseResult result, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            manager.onVerified(purchase, result);
        }
    }
}
