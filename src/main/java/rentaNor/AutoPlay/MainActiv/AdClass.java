/*
 * Shows a smart banner ad inside a given LinearLayout. When the ad loads, a thin accent-coloured
 * line and a white spacer the banner's height are added, and one second later the spacer is
 * swapped for the ad. When the ad is closed, the ad and the line are taken out and the same
 * sequence runs again after two seconds. linearLayout must be set, by the two-argument constructor
 * or by callAdClass, before loadAd's UI work runs, since its width is read there. pause, resume
 * and destroy forward to the AdView once one exists.
 */
package rentaNor.AutoPlay.MainActiv;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.ShareActionProvider;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import de.rentanor.ad.IAdMethod;

import rentaNor.AutoPlay.R;

public class AdClass implements IAdMethod {

    Activity activity;
    ShareActionProvider mShareActionProvider;
    private AdView mAdView;

    private LinearLayout linearLayout;
    private View spacerView, accentLine;

    public AdClass(Activity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.linearLayout = linearLayout;
    }

    /**
     * Leaves linearLayout null, so callAdClass must supply the layout before any ad is shown.
     */
    public AdClass(Activity activity) {
        this.activity = activity;
        this.linearLayout = this.linearLayout;
    }

    public void loadAd(String adUnitId, String contentUrl) {

        // The background thread only posts the work back to the UI thread, where the AdView and
        // the helper views are built and added.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            mAdView = new AdView(activity);

                            mAdView.setAdSize(AdSize.SMART_BANNER);
                            mAdView.setAdUnitId(adUnitId);
                            AdRequest adRequest = new AdRequest.Builder().setContentUrl(contentUrl).build();
                            mAdView.loadAd(adRequest);

                            accentLine = new View(activity);
                            spacerView = new View(activity);
                            // Converts 2 dp to whole pixels with rounding: density 3.0 gives
                            // 2*3+0.5 = 6.5, cast to 6 px; density 1.5 gives 3.5, cast to 3 px.
                            float density = activity.getApplicationContext().getResources().getDisplayMetrics().density;
                            int size = (int) (2 * density + 0.5f);
                            accentLine.setLayoutParams(
                                    new AbsListView.LayoutParams(linearLayout.getLayoutParams().width, size));
                            accentLine.setBackgroundColor(activity.getResources().getColor(R.color.colorAccent));
                            // The spacer takes the smart banner's pixel height for this device, so
                            // it holds the same height the ad will take.
                            spacerView.setLayoutParams(
                                    (new AbsListView.LayoutParams(linearLayout.getLayoutParams().width, AdSize.SMART_BANNER.getHeightInPixels(activity.getApplicationContext()))));
                            spacerView.setBackgroundColor(Color.WHITE);

                            mAdView.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    try {
                                        // The line goes in first, then the spacer, so the spacer
                                        // sits below the line. Any addView failure, such as a view
                                        // that already has a parent, is caught and skips the rest
                                        // of this block.
                                        linearLayout.addView(accentLine);
                                        linearLayout.addView(spacerView);
                                        // Posting on the decor view runs this swap on the UI
                                        // thread 1000 ms later: the white spacer is removed and
                                        // the loaded ad is appended after the line.
                                        activity.getWindow().getDecorView().getRootView().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    linearLayout.removeView(spacerView);
                                                    linearLayout.addView(mAdView);

                                                } catch (Exception e) {
                                                }
                                            }
                                        }, 1000);
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    try {
                                        linearLayout.removeView(accentLine);
                                        linearLayout.removeView(mAdView);
                                        // Restores the banner after 2000 ms by re-adding the line
                                        // and the spacer, then swaps the spacer for the ad another
                                        // 1000 ms later, so the banner is back about 3 s after
                                        // closing.
                                        activity.getWindow().getDecorView().getRootView().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    linearLayout.addView(accentLine);
                                                    linearLayout.addView(spacerView);
                                                    activity.getWindow().getDecorView().getRootView().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            try {
                                                                linearLayout.removeView(spacerView);
                                                                linearLayout.addView(mAdView);

                                                            } catch (Exception e) {
                                                            }
                                                        }
                                                    }, 1000);
                                                } catch (Exception e) {
                                                }
                                            }
                                        }, 2000);
                                    } catch (Exception e) {
                                    }

                                }
                            });

                        } catch (Exception e) {
                            // Any failure while building the views or the request is swallowed, so
                            // loadAd shows nothing, and mAdView may still have been set.
                            e.toString();
                        }
                    }
                });

            }
        };
        thread.start();
    }

    @Override
    public void pause() {
        // mAdView is null until the UI-thread work in loadAd has run, so lifecycle calls made
        // before then do nothing.
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    public void destroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public void resume() {
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * Replaces the target layout, then loads. contentUrl becomes the request's content URL.
     */
    @Override
    public void callAdClass(LinearLayout linearLayout, String adUnitId, String contentUrl) {
        this.linearLayout = linearLayout;
        loadAd(adUnitId, contentUrl);
    }
}
