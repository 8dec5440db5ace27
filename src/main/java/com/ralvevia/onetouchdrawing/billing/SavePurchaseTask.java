/*
 * Delivers one successful purchase to the observer's listener from a background thread, passing
 * its user id, SKU and token to onPurchased; the result is always true.
 */
package com.ralvevia.onetouchdrawing.billing;

import android.os.AsyncTask;

class SavePurchaseTask extends AsyncTask<PurchaseData, Void, Boolean> {
    final AmazonPurchaseObserver observer;
    SavePurchaseTask(AmazonPurchaseObserver observer) {
        this.observer = observer;
    }

    protected Boolean savePurchase(PurchaseData... purchaseData) {
        // Only the first PurchaseData is read; any extra arguments are ignored.
        PurchaseData pd = purchaseData[0];
        String userId = pd.getUserId();
        String sku = pd.getSku();
        String purchaseToken = pd.getPurchaseToken();
        observer.listener.onPurchased(userId, sku, purchaseToken);
        return true;
    }

    @Override
    protected Boolean doInBackground(PurchaseData... params) {
        return savePurchase(params);
    }
}
