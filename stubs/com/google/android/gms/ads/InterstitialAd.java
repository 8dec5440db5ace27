/* Stand-in for the mobile ads SDK (an ad service, not rebuilt here): an interstitial that loads as soon
 * as it is asked to and is used up when shown. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        // Calls onAdLoaded at once; the real SDK does so asynchronously.
        listener.onAdLoaded();
    }

    public void show() {
        loaded = false;
    }
}
