package com.ralvevia.onetouchdrawing;

import com.ralvevia.onetouchdrawing.google.billing.InventoryListener;
import com.ralvevia.onetouchdrawing.google.billing.Purchase;
import com.ralvevia.onetouchdrawing.google.billing.PurchaseResult;

import java.util.List;

/**
 * Consumes each owned purchase and hands it to the game, as a finished purchase flow does.
 */
class InventoryCallback implements InventoryListener {
    final BillingManager game;

    InventoryCallback(BillingManager game) {
        this.game = game;
    }

    @Override
    public void onInventory(PurchaseResult result, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            game.onVerified(purchase, result);
        }
    }
}
