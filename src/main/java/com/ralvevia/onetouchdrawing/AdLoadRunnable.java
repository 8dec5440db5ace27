/*
 * Requests a new interstitial ad with the game's shared ad request, but only when no ad is already
 * loaded.
 */
package com.ralvevia.onetouchdrawing;

class AdLoadRunnable implements Runnable {
    final OtD game;

    AdLoadRunnable(OtD game) { this.game = game; }

    @Override
    public void run() {
        if (!game.interstitialAd.isLoaded()) {
            game.interstitialAd.loadAd(game.adRequest);
        }
    }
}
