/*
 * Posted to the UI thread by AmazonBillingManager.onReceipt for the remove-ads SKU; it calls
 * cancel on the activity through PurchaseListener.
 */
package com.ralvevia.onetouchdrawing.billing;

import com.ralvevia.onetouchdrawing.PurchaseListener;

class PurchaseFailRunnable implements Runnable {
    final AmazonBillingManager manager;

    PurchaseFailRunnable(AmazonBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ((PurchaseListener)manager.activity).cancel();
    }
}
