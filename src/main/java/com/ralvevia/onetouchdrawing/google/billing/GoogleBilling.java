/*
 * Binds to the Play Store's in-app billing service and wraps each call's response code in a
 * PurchaseResult. Setup is asynchronous: bindService later calls onServiceConnected, which checks
 * in-app support and reports to the setup callback. The inventory, buy-intent and consume calls
 * are synchronous binder calls that need service to be set. Only the buy flow waits, keeping its
 * request code and listener until handleActivityResult gets the screen's answer. startSetup and
 * consume claim the single asyncOperation slot, and callback code must release it with
 * endAsyncOperation before another operation can start.
 */
package com.ralvevia.onetouchdrawing.google.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of Google Play's in-app billing service (API 3). Setup and consume are asynchronous
 * operations: one at a time, each ended by its callback through endAsyncOperation().
 */
public class GoogleBilling implements ServiceConnection {
    private final Context context;
    private IInAppBillingService service;
    private ActionCallback setupCallback;
    private ConsumeListener purchaseListener;
    private int purchaseRequestCode;
    /**
     * Names the operation under way, or null when none is; the name appears in the exception
     * message.
     */
    private String asyncOperation;

    public GoogleBilling(Context context) {
        this.context = context;
    }

    public void startSetup(ActionCallback callback) {
        startAsyncOperation("setup");
        setupCallback = callback;
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package limits the bind to the Play Store.
        intent.setPackage("com.android.vending");
        if (!context.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            // Reported synchronously, since no connection will follow a refused bind.
            callback.onReady(new PurchaseResult(3));
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = IInAppBillingService.Stub.asInterface(binder);
        // Stays 3, as for a failed bind, when the binder yields no interface.
        int response = 3;
        try {
            if (service != null) {
                response = service.isBillingSupported(3, context.getPackageName(), "inapp");
            }
        } catch (RemoteException e) {
            // Negative codes mark local failures: -1001 a RemoteException, here and elsewhere;
            // -1002 bad purchase JSON; -1004 a failed screen launch; -1005 a screen that did not
            // answer RESULT_OK.
            response = -1001;
        }
        setupCallback.onReady(new PurchaseResult(response));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void queryInventory(InventoryListener listener) {
        List<Purchase> purchases = new ArrayList<Purchase>();
        int response;
        try {
            Bundle owned = service.getPurchases(3, context.getPackageName(), "inapp", null);
            // A bundle without RESPONSE_CODE reads as 0, which is success.
            response = owned.getInt("RESPONSE_CODE");
            ArrayList<String> list = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            if (list != null) {
                for (String json : list) {
                    // One unparsable entry turns the whole result into -1002, but the entries
                    // parsed before it stay in the list and still reach the listener.
                    purchases.add(new Purchase(json));
                }
            }
        } catch (RemoteException e) {
            response = -1001;
        } catch (JSONException e) {
            response = -1002;
        }
        listener.onInventory(new PurchaseResult(response), purchases);
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, ConsumeListener listener) {
        int response;
        try {
            Bundle buy = service.getBuyIntent(3, context.getPackageName(), sku, "inapp", "");
            response = buy.getInt("RESPONSE_CODE");
            if (response == 0) {
                // Stored only for a usable buy intent, so handleActivityResult ignores results
                // while no flow is open.
                purchaseRequestCode = requestCode;
                purchaseListener = listener;
                PendingIntent screen = buy.getParcelable("BUY_INTENT");
                activity.startIntentSenderForResult(screen.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                return;
            }
        } catch (RemoteException e) {
            response = -1001;
        } catch (IntentSender.SendIntentException e) {
            response = -1004;
        }
        // Any failure before the screen opens is reported at once, with a null purchase.
        listener.onVerified(null, new PurchaseResult(response));
    }

    /** Hands the purchase screen's result to the purchase flow's listener; false for other requests. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (purchaseListener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        // For example, RESULT_OK with no data gives 6, and data without RESPONSE_CODE gives 0,
        // which is success; any other resultCode gives -1005 whatever the data says.
        int response = data == null ? 6 : data.getIntExtra("RESPONSE_CODE", 0);
        PurchaseResult result = new PurchaseResult(resultCode == Activity.RESULT_OK ? response : -1005);
        Purchase purchase = null;
        if (result.isSuccess()) {
            try {
                purchase = new Purchase(data.getStringExtra("INAPP_PURCHASE_DATA"));
            } catch (JSONException e) {
                result = new PurchaseResult(-1002);
            }
        }
        ConsumeListener listener = purchaseListener;
        // Cleared before the call, so each flow is reported once and the listener may start a new
        // flow.
        purchaseListener = null;
        listener.onVerified(purchase, result);
        return true;
    }

    public void consume(Purchase purchase, ConsumeListener listener) {
        // The listener runs before this method returns, so it is where endAsyncOperation must be
        // called, or the next setup or consume throws.
        startAsyncOperation("consume");
        int response;
        try {
            response = service.consumePurchase(3, context.getPackageName(), purchase.token);
        } catch (RemoteException e) {
            response = -1001;
        }
        listener.onVerified(purchase, new PurchaseResult(response));
    }

    void startAsyncOperation(String operation) {
        if (asyncOperation != null) {
            throw new IllegalStateException("Cannot start " + operation + ": " + asyncOperation + " is under way");
        }
        asyncOperation = operation;
    }

    public void endAsyncOperation() {
        if (asyncOperation == null) {
            throw new IllegalStateException("No asynchronous operation is under way");
        }
        asyncOperation = null;
    }
}
