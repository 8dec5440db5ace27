/*
 * Turns the Amazon purchasing SDK's response objects into plain calls on a KeyValueStore listener,
 * which setListener must supply before any response arrives. User-id and item-data responses are
 * forwarded directly by status. A successful purchase is packed into a PurchaseData and delivered
 * from a SavePurchaseTask. Purchase updates are delivered from a SyncReceiptsTask, while further
 * pages are requested until the SDK reports no more.
 */
package com.ralvevia.onetouchdrawing.billing;

import android.app.Activity;
import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.GetUserIdResponse.GetUserIdRequestStatus;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.ItemDataResponse.ItemDataRequestStatus;
import com.amazon.inapp.purchasing.Offset;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseResponse.PurchaseRequestStatus;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse.PurchaseUpdatesRequestStatus;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

import java.util.Set;

/**
 * Amazon Purchasing SDK observer that forwards the SDK's asynchronous
 * events to the registered listener.
 */
public class AmazonPurchaseObserver extends BasePurchasingObserver {
	private OffsetStore offsetStore;
	/**
	 * Package-visible so that SavePurchaseTask and SyncReceiptsTask can call it from their worker
	 * threads.
	 */
	KeyValueStore listener;

	public AmazonPurchaseObserver(Activity activity, OffsetStore offsetStore) {
		super(activity);
		this.offsetStore = offsetStore;
	}

	private boolean isValid(String userId) {
		// Every user is accepted.
		return true;
	}

    public void setListener(KeyValueStore listener) {
        this.listener = listener;
    }

	@Override
	/**
	 * Handles a response to the asynchronous {@link PurchasingManager#initiateGetUserIdRequest()} call
	 */
	public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse) {
		// Get status from response.
		GetUserIdRequestStatus status = getUserIdResponse
				.getUserIdRequestStatus();

		// Statuses other than SUCCESSFUL and FAILED are ignored, and the listener hears nothing
		// for them.
		switch (status) {
			case SUCCESSFUL:
                String userId = getUserIdResponse.getUserId();
				boolean valid = isValid(userId);

                listener.onUserId(userId, valid);
				break;
            case FAILED:
                listener.onUserIdFailed(getUserIdResponse.getRequestId());
                break;
			default:
				break;
		}

	}

	@Override
	/**
	 * Handles a response to the asynchronous {@link PurchasingManager#initiateItemDataRequest(java.util.Set)} call
	 */
	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
		// Get status from response.
		ItemDataRequestStatus status = itemDataResponse
				.getItemDataRequestStatus();

		switch (status) {
			// There is no break, so after any unavailable SKUs are reported (an empty set is
			// skipped), control falls through to SUCCESSFUL and the item data for the valid SKUs
			// is still delivered.
			case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
				final Set<String> unavailableSkus = itemDataResponse.getUnavailableSkus();
				if (!unavailableSkus.isEmpty()) {
                    listener.onUnavailableSkus(unavailableSkus);
				}
			case SUCCESSFUL:
				Log.d("AmazonPurchasingObserver", "onItemDataResponse: successful.  The item data map in this response includes the valid SKUs");
                listener.onItemData(itemDataResponse.getItemData());
				break;
			case FAILED:
				Log.d("AmazonPurchasingObserver", "onItemDataResponse: failed, should retry request");
                listener.onItemDataFailed(itemDataResponse.getRequestId());
				break;
			default:
				break;
		}

	}

	@Override
	/**
	 * Handles a response to the asynchronous {@link PurchasingManager#initiatePurchaseRequest(String)} call
	 */
	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
		final String requestId = purchaseResponse.getRequestId();
        final String userId = purchaseResponse.getUserId();
		final PurchaseRequestStatus status = purchaseResponse.getPurchaseRequestStatus();

		switch (status) {
			case SUCCESSFUL:
				Receipt receipt = purchaseResponse.getReceipt();
                // The request id is left null. Only the SKU and token from the receipt, the user
                // id and a RECEIVED state are filled in.
                final PurchaseData pd = new PurchaseData(null);

				pd.setSku(receipt.getSku());
                pd.setUserId(userId);
                pd.setRequestState(PurchaseStatus.RECEIVED);
                pd.setPurchaseToken(receipt.getPurchaseToken());

                // The listener's onPurchased is called from the task's doInBackground, so it runs
                // on a worker thread and not on the SDK callback thread.
                new SavePurchaseTask(this).execute(pd);
				break;
			case FAILED:
                // A failed response carries no receipt to read here, so the SKU is passed as null.
                listener.onPurchaseFailed(requestId, null);
				break;
			case INVALID_SKU:
                String invalidSku = purchaseResponse.getReceipt().getSku();
                listener.onInvalidSku(userId, invalidSku);
				break;
			case ALREADY_ENTITLED:
                Receipt rec = purchaseResponse.getReceipt();
                // The receipt may be null, in which case the listener gets a null SKU.
                String sku = (rec == null ? null : rec.getSku());
                listener.onAlreadyEntitled(userId, sku);
				break;
			default:
				break;
		}

	}

	@Override
	/**
	 * Handles a response to the asynchronous {@link PurchasingManager#initiatePurchaseUpdatesRequest(Offset)} call
	 */
	public void onPurchaseUpdatesResponse(
			PurchaseUpdatesResponse purchaseUpdatesResponse) {
		String userId = purchaseUpdatesResponse.getUserId();

        final PurchaseUpdatesRequestStatus status = purchaseUpdatesResponse
                .getPurchaseUpdatesRequestStatus();

		switch (status) {
			case SUCCESSFUL:
				final Set<Receipt> receipts = purchaseUpdatesResponse.getReceipts();
				final Set<String> revokedSkus = purchaseUpdatesResponse.getRevokedSkus();

				// A task is started only when this page has receipts or revoked SKUs; an empty
				// page skips it.
				if (!receipts.isEmpty() || !revokedSkus.isEmpty()) {
					final PurchaseUpdates pu = new PurchaseUpdates(userId, receipts, revokedSkus);

                    new SyncReceiptsTask(this).execute(pu);
				}

				Offset offset = purchaseUpdatesResponse.getOffset();
				boolean more = purchaseUpdatesResponse.isMore();

				// While the SDK reports more, the next page is requested from the returned offset,
				// and this handler runs again for that page.
				if (more) {
					PurchasingManager.initiatePurchaseUpdatesRequest(offset);
				} else {
                    // Only the last page is checked. If it had neither receipts nor revoked SKUs,
                    // purchase(1004) is called. For example, a single empty page triggers it, but
                    // a final page with one receipt does not, even after earlier empty pages.
                    if (receipts.isEmpty() && revokedSkus.isEmpty()) {
                        listener.purchase(1004);
                    }
				}
				break;
			case FAILED:
                listener.onPurchaseUpdatesFailed(purchaseUpdatesResponse.getRequestId());
				break;
			default:
				break;
		}

	}

	@Override
	public void onSdkAvailable(boolean isSandboxMode) {
	}
    
}
