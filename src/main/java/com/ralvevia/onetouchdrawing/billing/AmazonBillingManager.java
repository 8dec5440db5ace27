package com.ralvevia.onetouchdrawing.billing;

import android.app.Activity;

import com.amazon.inapp.purchasing.Item;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.ralvevia.onetouchdrawing.NativeBridge;
import com.ralvevia.onetouchdrawing.PurchaseListener;

import java.util.Map;
import java.util.Set;

public class AmazonBillingManager implements KeyValueStore {
    private NativeBridge shopState = null;
    private OffsetStore offsetStore;
	private boolean ready = false;
	Activity activity = null;

    @Override
	public void putInt(int index){
        if (!ready) {
            shopState.notifyBillingUnavailable();
            return;
        }
        switch(index) {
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
                PurchasingManager.initiatePurchaseUpdatesRequest(offsetStore.getOffset());
                break;
        }
    }

    @Override
    public void remove(String key) {
        
    }
        
    @Override
    public void putString(String key) {
        ready = false;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        ready = true;
    }

    @Override
    public void putStringTriple(String first, String second, String third) {
        if (shopState != null) {
            if (shopState.getStarCoin1Sku().equals(second)) {
                shopState.recordPurchase(1001);
                shopState.notifyPurchased(1001);
            } else if (shopState.getStarCoin2Sku().equals(second)) {
                shopState.recordPurchase(1002);
                shopState.notifyPurchased(1002);
            } else if (shopState.getStarCoin3Sku().equals(second)) {
                shopState.recordPurchase(1003);
                shopState.notifyPurchased(1003);
            } else if (shopState.getRemoveAdsSku().equals(second)) {
                shopState.recordPurchase(1004);
                activity.runOnUiThread(new PurchaseSuccessRunnable(this));
            }
            ((PurchaseListener)activity).finish();
        }
    }
        
    @Override
    public void putStringEntry(String name, String sku) {        
        shopState.recordPurchase(1004);
        ((PurchaseListener)activity).select(1004);
    }
        
    @Override
    public void putAll(Map productData) {
        if (productData != null) {
            Set<Map.Entry<String, Object>> products = productData.entrySet();
            for (Map.Entry<String, Object> product : products) {
                String productSku = product.getKey();
                Item pd = (Item)product.getValue();
            }
        }
    }

    @Override
    public void putSet(Set productSkus) {
        
    }
                
    @Override
    public void removeTriple(String firstKey, String secondKey, String thirdKey) {
        if (ProductSku.REMOVEADS.getSku().equals(secondKey)) {
            shopState.recordPurchase(1004);
            activity.runOnUiThread(new PurchaseFailRunnable(this));
        }
    }
        
    @Override
    public void removeEntry(String name, String sku) {
        
    }
        
    @Override
    public void moveEntry(String srcKey, String destKey) {
        
    }
        
    @Override
    public void clearKey(String key) {
        
    }
        
    @Override
    public void clearKeyPair(String firstKey, String secondKey) {
        shopState.notifyBillingUnavailable();
    }

    public void loadProducts() {
        PurchasingManager.initiateGetUserIdRequest();
        PurchasingManager.initiateItemDataRequest(ProductSku.getConsumableSkus());
    }

    public void initialize(Activity activity) {
        shopState = NativeBridge.getInstance();

        this.activity = activity;
        offsetStore = new OffsetStore(activity);

        AmazonPurchaseObserver purchaseObserver = new AmazonPurchaseObserver(activity, offsetStore);
        purchaseObserver.setListener(this);

        PurchasingManager.registerObserver(purchaseObserver);
    }

}
