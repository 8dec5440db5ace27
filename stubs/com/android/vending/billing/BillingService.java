/* Stand-in for Google Play's in-app billing service (a billing service, not rebuilt here), for a test to
 * register for bindService. Unpaid: nothing is owned until a test's own call to pay(). */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BillingService extends IInAppBillingService.Stub {
    private final Context context;
    /** The purchase token of each owned SKU. */
    private final Map<String, String> owned = new HashMap<String, String>();
    private int orders;

    public BillingService(Context context) {
        this.context = context;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // Always 0 here, unlike the real service, which can report billing as unsupported.
        return 0;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", owned.containsKey(sku) ? 7 : 0);
        Intent screen = new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
        return bundle;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> purchases = new ArrayList<String>();
        for (Map.Entry<String, String> purchase : owned.entrySet()) {
            purchases.add(json(purchase.getKey(), purchase.getValue()));
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        // Only the data list is set; the real service also returns INAPP_PURCHASE_ITEM_LIST and
        // INAPP_DATA_SIGNATURE_LIST.
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
        return bundle;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return owned.values().remove(purchaseToken) ? 0 : 8;
    }

    /** The player pays for sku on the purchase screen; returns the screen's result data. */
    public Intent pay(String sku) {
        String token = "token" + ++orders;
        owned.put(sku, token);
        // No INAPP_DATA_SIGNATURE is set, unlike the real purchase result.
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", json(sku, token));
    }

    private static String json(String sku, String token) {
        return "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
    }
}
