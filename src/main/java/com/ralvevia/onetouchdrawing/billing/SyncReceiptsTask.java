/*
 * Replays one page of purchase updates to the observer's listener on a background thread. Every
 * receipt goes through onReceipt first, then every revoked SKU through onRevokedSku.
 */
package com.ralvevia.onetouchdrawing.billing;

import android.os.AsyncTask;

import com.amazon.inapp.purchasing.Receipt;

import java.util.Set;

class SyncReceiptsTask extends AsyncTask<PurchaseUpdates, Void, Boolean> {
    final AmazonPurchaseObserver observer;
    SyncReceiptsTask(AmazonPurchaseObserver observer) {
        this.observer = observer;
    }

    protected Boolean syncReceipts(PurchaseUpdates... purchaseUpdates) {
        // Only the first PurchaseUpdates is read; the observer passes one per page, and only when
        // that page has receipts or revoked SKUs.
        PurchaseUpdates pu = purchaseUpdates[0];
        String userId = pu.getUserId();
        final Set<Receipt> receipts = pu.getReceipts();
        // All receipts are delivered before any revocation in the same page.
        for (final Receipt r : receipts) {
            String sku = r.getSku();
            String purchaseToken = r.getPurchaseToken();
            observer.listener.onReceipt(userId, sku, purchaseToken);
        }
        final Set<String> revokedSkus = pu.getRevokedSkus();
        for (final String s : revokedSkus) {
            observer.listener.onRevokedSku(userId, s);
        }
        return true;
    }

    @Override
    protected Boolean doInBackground(PurchaseUpdates... params) {
        return syncReceipts(params);
    }
}
