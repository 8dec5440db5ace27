/* Stand-in for the mobile ads SDK (an ad service, not rebuilt here): the listener of an ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
