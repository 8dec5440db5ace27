/*
 * Picks Amazon or Google Play billing once, in the constructor, and routes the game's purchase
 * requests to it. On Google Play, launchPurchase either opens the buy screen for one item or, for
 * item 1005, queries owned purchases. Both paths end in onVerified, which consumes a successful
 * purchase and passes it on to a PurchaseCheckCallback. The buy screen's answer arrives through
 * OtD.onActivityResult and then handleActivityResult.
 */
package com.ralvevia.onetouchdrawing;

import android.app.Activity;
import android.content.Intent;

import com.ralvevia.onetouchdrawing.billing.AmazonBillingManager;
import com.ralvevia.onetouchdrawing.billing.ProductSku;
import com.ralvevia.onetouchdrawing.billing.Store;
import com.ralvevia.onetouchdrawing.google.billing.ConsumeListener;
import com.ralvevia.onetouchdrawing.google.billing.GoogleBilling;
import com.ralvevia.onetouchdrawing.google.billing.InventoryListener;
import com.ralvevia.onetouchdrawing.google.billing.Purchase;
import com.ralvevia.onetouchdrawing.google.billing.PurchaseResult;

/**
 * Sells the game's items through the store the app was installed from. Paid Google Play purchases
 * are consumed, then handed to the game by a PurchaseCheckCallback.
 */
class BillingManager implements ConsumeListener {
    final Activity context;
    final NativeBridge nativeBridge = NativeBridge.getInstance();
    final InventoryListener inventoryListener = new InventoryCallback(this);
    private final Store store;
    GoogleBilling googleBilling;
    private AmazonBillingManager amazonBilling;
    /**
     * Read by launchPurchase to refuse Google purchases before setup has connected; nothing in
     * this class sets it.
     */
    boolean connected;

    BillingManager(Activity context, Store store) {
        this.context = context;
        this.store = store;
        if (store == Store.Amazon) {
            amazonBilling = new AmazonBillingManager();
            amazonBilling.initialize(context);
            amazonBilling.loadProducts();
        } else {
            googleBilling = new GoogleBilling(context);
            googleBilling.startSetup(new SaveCallback(this));
        }
    }

    void launchPurchase(int item) {
        if (store == Store.Amazon) {
            amazonBilling.purchase(item);
        } else if (!connected) {
            nativeBridge.notifyBillingUnavailable();
        } else if (item == 1005) {
            googleBilling.queryInventory(inventoryListener);
        } else {
            // Items map to ProductSku by position, so 1001 is index 0 and 1004 is index 3; a value
            // below 1001 or past the last constant throws. The result comes back with request code
            // 10001.
            googleBilling.launchPurchaseFlow(context, ProductSku.values()[item - 1001].getSku(), 10001, this);
        }
    }

    void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (googleBilling != null) {
            googleBilling.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /** The purchase flow finished: a paid purchase is consumed. */
    @Override
    public void onVerified(Purchase purchase, PurchaseResult result) {
        if (result.isSuccess()) {
            // Only successes are consumed; a failed flow, whose purchase is null, ends here.
            googleBilling.consume(purchase, new PurchaseCheckCallback(this));
        }
    }
}
