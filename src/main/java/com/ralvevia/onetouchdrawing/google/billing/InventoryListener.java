/*
 * Called once per queryInventory, with whatever purchases parsed before any error.
 */
package com.ralvevia.onetouchdrawing.google.billing;

import java.util.List;

/**
 * Receives the purchases that the player owns and has not consumed yet.
 */
public interface InventoryListener {
    void onInventory(PurchaseResult result, List<Purchase> purchases);
}
