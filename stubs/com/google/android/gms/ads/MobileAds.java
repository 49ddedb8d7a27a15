// Stand-in for the Google Mobile Ads SDK in which no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Entry point of the SDK. Initializing does nothing.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
