package com.ralvevia.onetouchdrawing.billing;

import java.util.Map;
import java.util.Set;

/**
 * Receives the Amazon purchasing observer's answers, one method for each outcome, and starts the
 * purchase of an item.
 */
public interface KeyValueStore {

	void onPurchased(String userId, String sku, String purchaseToken);
	void onAlreadyEntitled(String userId, String sku);
	void onUserIdFailed(String requestId);
	void purchase(int item);
	void onUserId(String userId, boolean valid);
	
	void onReceipt(String userId, String sku, String purchaseToken);
	void onInvalidSku(String userId, String sku);
	void onItemDataFailed(String requestId);
	
	void onItemData(Map itemData);
	void onUnavailableSkus(Set skus);
	void onPurchaseUpdatesFailed(String requestId);
	void onPurchaseFailed(String requestId, String sku);
	
	void onRevokedSku(String userId, String sku);

}
