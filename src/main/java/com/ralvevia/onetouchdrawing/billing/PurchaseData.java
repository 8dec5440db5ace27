/*
 * Mutable holder for one purchase. AmazonPurchaseObserver fills in the SKU, user id, state and
 * token from a receipt, and SavePurchaseTask reads them back to call the listener. The constructor
 * sets only the request id.
 */
package com.ralvevia.onetouchdrawing.billing;

public class PurchaseData {
	private String requestId;
	private String userId;
	private PurchaseStatus requestState;
	private String purchaseToken;
	private String sku;
	private boolean purchaseTokenFulfilled;

	public PurchaseData(String requestId) {
		this.requestId = requestId;
	}
    
	public String getRequestId() {
		return requestId;
	}

    public void setRequestState(PurchaseStatus status) {
        this.requestState = status;
    }

    public void setUserId(String userId) { this.userId = userId; }

    public String getUserId() {
        return userId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        // Prints every field, with unset ones shown as null, e.g. "PurchaseData [requestId=null,
        // userId=..., ...]".
        StringBuilder builder = new StringBuilder();
        builder.append("PurchaseData [requestId=");
        builder.append(requestId);
        builder.append(", userId=");
        builder.append(userId);
        builder.append(", requestState=");
        builder.append(requestState);
        builder.append(", purchaseToken=");
        builder.append(purchaseToken);
        builder.append(", sku=");
        builder.append(sku);
        builder.append(", purchaseTokenFulfilled=");
        builder.append(purchaseTokenFulfilled);
        builder.append("]");
        return builder.toString();
    }
	
}
