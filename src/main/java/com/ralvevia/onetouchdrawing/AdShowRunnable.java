/*
 * Shows the interstitial ad once it has loaded, telling the native bridge just before the show
 * call; does nothing while no ad is loaded.
 */
package com.ralvevia.onetouchdrawing;

class AdShowRunnable implements Runnable {
    final OtD game;

    AdShowRunnable(OtD game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.interstitialAd.isLoaded()) {
            game.nativeBridge.notifyAdShowing();
            game.interstitialAd.show();
        }
    }
}
