/*
 * Callbacks that billing code uses to tell the hosting activity about purchase events, after
 * casting the activity to this type.
 */
package com.ralvevia.onetouchdrawing;

/**
 * Interface for notifying the game about purchase events.
 */
public interface PurchaseListener {
    /**
     * Notifies the game that the given item was purchased.
     * @param sku the item code that was purchased.
     */
    public void select(int sku);

    /**
     * Called from PurchaseFailRunnable on the UI thread.
     */
    public void cancel();

    /**
     * Notifies the game that a purchase has finished processing.
     */
    public void finish();
}
