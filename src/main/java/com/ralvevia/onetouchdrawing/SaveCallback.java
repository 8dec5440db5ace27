/*
 * Finishes billing setup. It ends the pending async operation, and only on success marks the
 * manager connected and starts an inventory query with the manager's inventory listener.
 */
package com.ralvevia.onetouchdrawing;

import com.ralvevia.onetouchdrawing.google.billing.ActionCallback;
import com.ralvevia.onetouchdrawing.google.billing.PurchaseResult;

/**
 * Marks billing as connected and queries the inventory once the billing operation has succeeded.
 */
class SaveCallback implements ActionCallback {
    final BillingManager manager;

    SaveCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReady(PurchaseResult result) {
        try {
            // Ended before the result check, so the pending operation is closed whether setup
            // succeeded or not; an IllegalStateException is only printed.
            manager.googleBilling.endAsyncOperation();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (result.isSuccess()) {
            manager.connected = true;
            manager.googleBilling.queryInventory(manager.inventoryListener);
        }
    }
}
