/*
 * Purchase stages, each tagged with a numeric code from 0 to 3.
 */
package com.ralvevia.onetouchdrawing.billing;

public enum PurchaseStatus { NOT_AVAILABLE(0), SENT(1), RECEIVED(2), FULFILLED(3);

	private int code;
	
	private PurchaseStatus(int code)
	{
		this.code = code;
	}

}
