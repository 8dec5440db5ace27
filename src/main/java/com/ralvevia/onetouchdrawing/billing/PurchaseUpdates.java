/*
 * Holds a user ID with a receipt set and a revoked SKU set, exposed through getters. The sets are
 * stored as passed, without copying, and toString prints all three fields.
 */
package com.ralvevia.onetouchdrawing.billing;

import java.util.Set;

public class PurchaseUpdates {
	private final String userId;
	private final Set receipts;
	private final Set revokedSkus;

	public PurchaseUpdates(String userId, Set receipts, Set revokedSkus)
	{
		super();
		this.userId = userId;
		this.receipts = receipts;
		this.revokedSkus = revokedSkus;
	}

	public Set getReceipts()
	{
		return receipts;
	}
	public Set getRevokedSkus()
	{
		return revokedSkus;
	}
	public String getUserId()
	{
		return userId;
	}

	@Override
	public String toString()
	{
		return "PurchaseUpdatesData [userId=" + userId + ", receipts="
				+ receipts + ", revokedSkus=" + revokedSkus + "]";
	}
}
