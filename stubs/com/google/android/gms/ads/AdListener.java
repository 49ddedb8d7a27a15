// Stand-in for the Google Mobile Ads SDK in which no ad ever loads: no listener method is ever called.
package com.google.android.gms.ads;

/**
 * Receives ad events. The stand-in never calls it.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
