// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an app open ad. Load and
// show behave as described in FullScreenAdStandIn; the orientation is accepted and not used.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandIn;

public final class AppOpenAd extends FullScreenAdStandIn {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
            AppOpenAdLoadCallback loadCallback) {
        // The orientation argument is not used here, unlike in the real load.
        answerLoad(adUnitId, StandIn.Format.APP_OPEN,
                () -> loadCallback.onAdLoaded(new AppOpenAd()),
                loadCallback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        // The activity is ignored and nothing is presented over it.
        showFullScreen(null);
    }

    /** The answer to AppOpenAd.load, always given on the main thread. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
