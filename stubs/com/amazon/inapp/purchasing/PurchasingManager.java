/* Stand-in for the Amazon Appstore purchasing SDK v1 (a billing service, not rebuilt here). It answers
 * the registered observer on the main looper. Unpaid: a purchase FAILS unless a test's own call has set
 * nextPurchase; a SUCCESSFUL one keeps its receipt for the user, and purchase updates return those. */
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PurchasingManager {
    /** The answer to the next purchase request; only a test's own call sets it. */
    public static PurchaseResponse.PurchaseRequestStatus nextPurchase = PurchaseResponse.PurchaseRequestStatus.FAILED;
    private static final String USER = "player";
    private static final Set<Receipt> receipts = new HashSet<Receipt>();
    private static BasePurchasingObserver observer;
    private static int requests;

    public static void registerObserver(BasePurchasingObserver purchasingObserver) {
        observer = purchasingObserver;
    }

    public static String initiateGetUserIdRequest() {
        String id = String.valueOf(++requests);
        answer(new GetUserIdResponse(id, GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL, USER));
        return id;
    }

    public static String initiateItemDataRequest(Set<String> skus) {
        String id = String.valueOf(++requests);
        Map<String, Item> items = new HashMap<String, Item>();
        for (String sku : skus) {
            // Every SKU comes back available, with an Item built from the SKU alone; this stub
            // never reports unavailable SKUs, unlike the real service.
            items.put(sku, new Item(sku));
        }
        answer(new ItemDataResponse(id, ItemDataResponse.ItemDataRequestStatus.SUCCESSFUL, new HashSet<String>(), items));
        return id;
    }

    public static String initiatePurchaseRequest(String sku) {
        String id = String.valueOf(++requests);
        PurchaseResponse.PurchaseRequestStatus status = nextPurchase;
        nextPurchase = PurchaseResponse.PurchaseRequestStatus.FAILED;
        Receipt receipt = null;
        if (status != PurchaseResponse.PurchaseRequestStatus.FAILED) {
            receipt = new Receipt(sku, "token" + id);
        }
        if (status == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) {
            receipts.add(receipt);
        }
        answer(new PurchaseResponse(id, USER, status, receipt));
        return id;
    }

    /**
     * The offset is ignored: every call returns all receipts kept so far, no revoked SKUs and
     * isMore false, whereas the real SDK returns only the updates after the given offset.
     */
    public static String initiatePurchaseUpdatesRequest(Offset offset) {
        String id = String.valueOf(++requests);
        answer(new PurchaseUpdatesResponse(id, USER, PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus.SUCCESSFUL,
                new HashSet<Receipt>(receipts), new HashSet<String>(), Offset.fromString(id), false));
        return id;
    }

    private static void answer(Object response) {
        new Handler(Looper.getMainLooper()).post(new Answer(observer, response));
    }

    static class Answer implements Runnable {
        final BasePurchasingObserver observer;
        final Object response;

        Answer(BasePurchasingObserver observer, Object response) {
            this.observer = observer;
            this.response = response;
        }

        @Override
        public void run() {
            if (response instanceof GetUserIdResponse) {
                observer.onGetUserIdResponse((GetUserIdResponse) response);
            } else if (response instanceof ItemDataResponse) {
                observer.onItemDataResponse((ItemDataResponse) response);
            } else if (response instanceof PurchaseResponse) {
                observer.onPurchaseResponse((PurchaseResponse) response);
            } else {
                observer.onPurchaseUpdatesResponse((PurchaseUpdatesResponse) response);
            }
        }
    }
}
