// Stand-in for the Google Mobile Ads SDK in which no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Banner size. Only the smart banner exists: full width, and a height of 32, 50 or 90 dp depending
 * on the screen height (up to 400 dp, up to 720 dp, above).
 */
public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }

    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenHeightDp = metrics.heightPixels / metrics.density;
        int heightDp;
        if (screenHeightDp <= 400)
            heightDp = 32;
        else if (screenHeightDp <= 720)
            heightDp = 50;
        else
            heightDp = 90;
        return (int) (heightDp * metrics.density + 0.5f);
    }
}
