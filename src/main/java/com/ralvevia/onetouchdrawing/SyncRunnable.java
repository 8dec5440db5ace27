/*
 * Queued on the GL thread by LoadDataTask when data2 is 0; it removes the banner ad.
 */
package com.ralvevia.onetouchdrawing;

class SyncRunnable implements Runnable {
    final LoadDataTask owner;

    SyncRunnable(LoadDataTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.game.removeBannerAd();
    }
}
