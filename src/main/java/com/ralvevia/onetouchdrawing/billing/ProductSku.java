/*
 * Maps each purchasable item code to a SKU string read from the native bridge when the enum
 * constants are built. A static set collects the SKUs of the first four constants as the
 * consumable ones; unknown codes fall back to the first star coin SKU.
 */
package com.ralvevia.onetouchdrawing.billing;

import com.ralvevia.onetouchdrawing.NativeBridge;

import java.util.HashSet;
import java.util.Set;

/**
 * Enum for SKUs, and associated data.
 */
public enum ProductSku {
	STARCOIN1(1001, 1), STARCOIN2(1002, 1), STARCOIN3(1003, 1), REMOVEADS(1004, 1), RESTOREADS(1005, 1);

	/**
	 * Instance field initializers run before the constructor body, so the bridge is already set
	 * when the switch reads SKUs from it.
	 */
	private NativeBridge nativeBridge = NativeBridge.getInstance();
	
	private String sku;
	private static Set consumableSkus = new HashSet();

	static {
		// Enum constants are built before this static block runs, so getSku already returns the
		// bridge values here.
		consumableSkus.add(STARCOIN1.getSku());
		consumableSkus.add(STARCOIN2.getSku());
		consumableSkus.add(STARCOIN3.getSku());
		consumableSkus.add(REMOVEADS.getSku());
	}

	private int type;

	private ProductSku(int item, int type)
	{
		switch (item) {
			case 1001:
				this.sku = nativeBridge.getStarCoin1Sku();
				break;
			case 1002:
				this.sku = nativeBridge.getStarCoin2Sku();
				break;
			case 1003:
				this.sku = nativeBridge.getStarCoin3Sku();
				break;
			case 1004:
				this.sku = nativeBridge.getRemoveAdsSku();
				break;
			case 1005:
				this.sku = nativeBridge.getRemoveAdsSku();
				break;
			default:
				this.sku = nativeBridge.getStarCoin1Sku();
				break;
		}
		this.type = type;
	}

	public static Set getConsumableSkus()
	{
		return consumableSkus;
	}

	public String getSku()
	{
		return sku;
	}
}
