/*
 * Detaches the banner from the game's layout, on the UI thread via OtD.removeBannerAd.
 */
package com.ralvevia.onetouchdrawing;

class RemoveBannerRunnable implements Runnable {
    final OtD game;

    RemoveBannerRunnable(OtD game) { this.game = game; }

    @Override
    public void run() {
        game.frameLayout.removeView(game.adView);
    }
}
