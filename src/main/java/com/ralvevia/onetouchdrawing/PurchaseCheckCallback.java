/*
 * Ends the billing helper's pending async operation. On success, it maps the purchased SKU to one
 * of the game's item codes, notifies the native bridge and then tells the activity that the
 * purchase finished.
 */
package com.ralvevia.onetouchdrawing;

import com.ralvevia.onetouchdrawing.google.billing.ConsumeListener;
import com.ralvevia.onetouchdrawing.google.billing.Purchase;
import com.ralvevia.onetouchdrawing.google.billing.PurchaseResult;

/**
 * Grants the purchased item to the game once the billing operation has succeeded.
 */
class PurchaseCheckCallback implements ConsumeListener {
    final BillingManager manager;

    PurchaseCheckCallback(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onVerified(Purchase purchase, PurchaseResult result) {
        try {
            // Called before the result check, so the pending operation is ended whether the
            // purchase succeeded or failed; an IllegalStateException from it is only printed.
            manager.googleBilling.endAsyncOperation();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (result.isSuccess()) {
            // SKUs are compared in order against the native bridge's values: star coins 1, 2 and 3
            // map to 1001, 1002 and 1003, and remove-ads maps to 1004. An unknown SKU notifies
            // nothing but still calls finish. manager.context must implement PurchaseListener, or
            // the cast throws.
            if (purchase.getSku().equals(manager.nativeBridge.getStarCoin1Sku()))
                manager.nativeBridge.notifyPurchased(1001);
            else if (purchase.getSku().equals(manager.nativeBridge.getStarCoin2Sku()))
                manager.nativeBridge.notifyPurchased(1002);
            else if (purchase.getSku().equals(manager.nativeBridge.getStarCoin3Sku()))
                manager.nativeBridge.notifyPurchased(1003);
            else if (purchase.getSku().equals(manager.nativeBridge.getRemoveAdsSku()))
                manager.nativeBridge.notifyPurchased(1004);
            ((PurchaseListener)manager.context).finish();
        }
    }
}
