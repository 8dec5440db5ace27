/*
 * Starts a purchase when run, passing the index fixed at construction to the game's billing
 * manager.
 */
package com.ralvevia.onetouchdrawing;

/**
 * Passes the selected item to the billing manager.
 */
class SelectRunnable implements Runnable {
    final OtD game;
    private final int index;

    SelectRunnable(OtD game, int index) {
        this.game = game;
        this.index = index;
    }

    @Override
    public void run() {
        game.billingManager.launchPurchase(index);
    }
}
