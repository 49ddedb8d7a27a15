/*
 * Loads one interstitial ad and shows it on request. The registered onFinishListener is called
 * once the ad is closed, or, if the ad never became ready within 1.5 s, when the wait runs out.
 * initAdClass must run before showAd can find a loaded ad, and setOnFinishListener must run before
 * the finish is reported, since a null listener is skipped.
 */
package rentaNor.AutoPlay.MainActiv;

import android.app.Activity;
import android.os.CountDownTimer;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import de.rentanor.ad.IAdInterMethod;
import de.rentanor.ad.onFinishListener;

public class AdInterstital implements IAdInterMethod {

    Activity activity;
    onFinishListener mListener;
    private InterstitialAd mInterstitialAd;

    public AdInterstital(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showAd() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        } else {
            // Polls every 100 ms for up to 1500 ms and shows the ad on the first tick where it is
            // loaded; the timer then stops, and onAdClosed reports the finish.
            CountDownTimer countDownTimer = new CountDownTimer(1500, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        cancel();
                    }
                }

                @Override
                public void onFinish() {
                    // Runs only if cancel() was never called, that is, no tick found a loaded ad,
                    // so the caller still gets a finish without an ad being shown.
                    if (mListener != null)
                        mListener.finish();
                }
            };
            countDownTimer.start();

        }
    }


    @Override
    public void initAdClass(String adID) {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (mListener != null)
                    mListener.finish();

            }
        });
        // Requests an ad only when none is loading or loaded; since a new InterstitialAd was just
        // created, this holds on each call.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    public void setOnFinishListener(onFinishListener listener) {
        this.mListener = listener;
    }
}
