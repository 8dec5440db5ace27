package com.ralvevia.onetouchdrawing;

import com.ralvevia.onetouchdrawing.google.billing.ConsumeListener;
import com.ralvevia.onetouchdrawing.google.billing.Purchase;
import com.ralvevia.onetouchdrawing.google.billing.PurchaseResult;

/**
 * Grants the purchased item to the game once the billing operation has succeeded.
 */
class PurchaseCheckCallback implements ConsumeListener {
    final BillingManager game;

    PurchaseCheckCallback(BillingManager game) {
        this.game = game;
    }

    @Override
    public void onVerified(Purchase purchase, PurchaseResult result) {
        try {
            game.googleBilling.endAsyncOperation();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        if (result.isSuccess()) {
            if (purchase.getSku().equals(game.nativeBridge.getStarCoin1Sku()))
                game.nativeBridge.notifyPurchased(1001);
            else if (purchase.getSku().equals(game.nativeBridge.getStarCoin2Sku()))
                game.nativeBridge.notifyPurchased(1002);
            else if (purchase.getSku().equals(game.nativeBridge.getStarCoin3Sku()))
                game.nativeBridge.notifyPurchased(1003);
            else if (purchase.getSku().equals(game.nativeBridge.getRemoveAdsSku()))
                game.nativeBridge.notifyPurchased(1004);
            ((PurchaseListener)game.context).finish();
        }
    }
}
