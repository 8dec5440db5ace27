package com.ralvevia.onetouchdrawing;

import com.ralvevia.onetouchdrawing.google.billing.ActionCallback;
import com.ralvevia.onetouchdrawing.google.billing.PurchaseResult;

/**
 * Marks billing as connected and queries the inventory once the billing operation has succeeded.
 */
class SaveCallback implements ActionCallback {
    final BillingManager game;

    SaveCallback(BillingManager game) {
        this.game = game;
    }

    @Override
    public void onReady(PurchaseResult result) {
        try {
            game.googleBilling.endAsyncOperation();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (result.isSuccess()) {
            game.connected = true;
            game.googleBilling.queryInventory(game.inventoryListener);
        }
    }
}
