/*
 * Adapts the Amazon purchasing SDK to the game. initialize wires an AmazonPurchaseObserver to this
 * object and registers it. loadProducts asks for the user id and item data, and purchase starts a
 * request for one of the game's item codes. The observer's callbacks come back here, where SKUs
 * are mapped to codes 1001 to 1004, recorded and reported through the native bridge and the
 * activity's PurchaseListener. initialize must run first, since it sets nativeBridge, activity and
 * offsetStore.
 */
package com.ralvevia.onetouchdrawing.billing;

import android.app.Activity;

import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.ralvevia.onetouchdrawing.NativeBridge;
import com.ralvevia.onetouchdrawing.PurchaseListener;

import java.util.Map;
import java.util.Set;

public class AmazonBillingManager implements KeyValueStore {
    private NativeBridge nativeBridge = null;
    private OffsetStore offsetStore;
	/**
	 * Set true only by a successful user-id response and reset by a failed one; purchase refuses
	 * to start while it is false.
	 */
	private boolean ready = false;
	Activity activity = null;

    @Override
	public void purchase(int item){
        if (!ready) {
            // Reported immediately so the game is not left waiting when no user id has been
            // confirmed yet.
            nativeBridge.notifyBillingUnavailable();
            return;
        }
        switch(item) {
            case 1001:
                PurchasingManager.initiatePurchaseRequest(ProductSku.STARCOIN1.getSku());
                break;
            case 1002:
                PurchasingManager.initiatePurchaseRequest(ProductSku.STARCOIN2.getSku());
                break;
            case 1003:
                PurchasingManager.initiatePurchaseRequest(ProductSku.STARCOIN3.getSku());
                break;
            case 1004:
                PurchasingManager.initiatePurchaseRequest(ProductSku.REMOVEADS.getSku());
                break;
            case 1005:
                // getOffset falls back to Offset.BEGINNING when no offset string is found, so the
                // updates then start from the first receipt.
                PurchasingManager.initiatePurchaseUpdatesRequest(offsetStore.getOffset());
                break;
        }
    }

    @Override
    public void onItemDataFailed(String requestId) {
        
    }
        
    @Override
    public void onUserIdFailed(String requestId) {
        ready = false;
    }

    @Override
    public void onUserId(String userId, boolean valid) {
        ready = true;
    }

    @Override
    public void onPurchased(String userId, String sku, String purchaseToken) {
        // Purchase events are dropped until initialize has set nativeBridge. For example, a star
        // coin 2 SKU records and notifies 1002, while remove-ads records 1004 and leaves the
        // notification to PurchaseSuccessRunnable, which calls select(1004).
        if (nativeBridge != null) {
            if (nativeBridge.getStarCoin1Sku().equals(sku)) {
                nativeBridge.recordPurchase(1001);
                nativeBridge.notifyPurchased(1001);
            } else if (nativeBridge.getStarCoin2Sku().equals(sku)) {
                nativeBridge.recordPurchase(1002);
                nativeBridge.notifyPurchased(1002);
            } else if (nativeBridge.getStarCoin3Sku().equals(sku)) {
                nativeBridge.recordPurchase(1003);
                nativeBridge.notifyPurchased(1003);
            } else if (nativeBridge.getRemoveAdsSku().equals(sku)) {
                nativeBridge.recordPurchase(1004);
                // onPurchased arrives on SavePurchaseTask's worker thread, so the activity
                // callback is posted to the UI thread.
                activity.runOnUiThread(new PurchaseSuccessRunnable(this));
            }
            ((PurchaseListener)activity).finish();
        }
    }
        
    @Override
    public void onAlreadyEntitled(String userId, String sku) {        
        // Any already-entitled response counts as owning remove-ads, whatever SKU is passed (the
        // observer may pass null), and select is called on the current thread.
        nativeBridge.recordPurchase(1004);
        ((PurchaseListener)activity).select(1004);
    }
        
    @Override
    public void onItemData(Map productData) {
        if (productData != null) {
            Set<Map.Entry<String, Object>> products = productData.entrySet();
            for (Map.Entry<String, Object> product : products) {
                String productSku = product.getKey();
                Item pd = (Item)product.getValue();
            }
        }
    }

    @Override
    public void onUnavailableSkus(Set skus) {
        
    }
                
    @Override
    public void onReceipt(String userId, String sku, String purchaseToken) {
        // Only the remove-ads SKU is acted on; other receipts are ignored. This runs on
        // SyncReceiptsTask's worker thread, so PurchaseFailRunnable, which calls cancel, is posted
        // to the UI thread.
        if (ProductSku.REMOVEADS.getSku().equals(sku)) {
            nativeBridge.recordPurchase(1004);
            activity.runOnUiThread(new PurchaseFailRunnable(this));
        }
    }
        
    @Override
    public void onInvalidSku(String userId, String sku) {
        
    }
        
    @Override
    public void onRevokedSku(String userId, String sku) {
        
    }
        
    @Override
    public void onPurchaseUpdatesFailed(String requestId) {
        
    }
        
    @Override
    public void onPurchaseFailed(String requestId, String sku) {
        // Every failed purchase is reported to the native side as billing unavailable; neither
        // argument is read.
        nativeBridge.notifyBillingUnavailable();
    }

    public void loadProducts() {
        // Both requests are asynchronous: the answers return through the observer as onUserId or
        // onUserIdFailed, then onItemData or onItemDataFailed.
        PurchasingManager.initiateGetUserIdRequest();
        PurchasingManager.initiateItemDataRequest(ProductSku.getConsumableSkus());
    }

    public void initialize(Activity activity) {
        nativeBridge = NativeBridge.getInstance();

        this.activity = activity;
        offsetStore = new OffsetStore(activity);

        // The observer shares this manager's OffsetStore and reports every SDK response back to
        // this object.
        AmazonPurchaseObserver purchaseObserver = new AmazonPurchaseObserver(activity, offsetStore);
        purchaseObserver.setListener(this);

        // Registered only after the fields above are set, because the SDK callbacks that reach
        // this object read them.
        PurchasingManager.registerObserver(purchaseObserver);
    }

}
