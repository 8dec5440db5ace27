/*
 * Posted to the UI thread after a remove-ads purchase; it calls select(1004) on the activity
 * through its PurchaseListener interface.
 */
package com.ralvevia.onetouchdrawing.billing;

import com.ralvevia.onetouchdrawing.PurchaseListener;

class PurchaseSuccessRunnable implements Runnable {
    final AmazonBillingManager manager;

    PurchaseSuccessRunnable(AmazonBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ((PurchaseListener)manager.activity).select(1004);
    }
}
