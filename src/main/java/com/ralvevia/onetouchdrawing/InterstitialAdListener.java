/*
 * Passes the ad SDK's loaded event on to the native bridge, then still calls the AdListener base
 * method.
 */
package com.ralvevia.onetouchdrawing;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final OtD game;

    InterstitialAdListener(OtD game) {
        this.game = game;
    }

    @Override
    public void onAdLoaded() {
        // Notify the game that the ad has loaded.
        game.nativeBridge.notifyAdLoaded();
        super.onAdLoaded();
    }
}
