// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial ad. Load
// and show behave as described in FullScreenAdStandIn.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.StandIn;

public final class InterstitialAd extends FullScreenAdStandIn {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback loadCallback) {
        answerLoad(adUnitId, StandIn.Format.INTERSTITIAL,
                () -> loadCallback.onAdLoaded(new InterstitialAd()),
                loadCallback::onAdFailedToLoad);
    }

    public void show(Activity activity) {
        // The activity is not used here; the real ad presents itself over it.
        showFullScreen(null);
    }
}
