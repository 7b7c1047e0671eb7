// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the loader of native ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * loadAd decides its outcome when called (see {@link StandIn}) and answers on the main thread:
 * the forNativeAd listener's onNativeAdLoaded(ad) with a plain text ad (headline, body, call to
 * action, a grey ColorDrawable icon, media without video), then the AdListener's onAdLoaded(); or
 * the AdListener's onAdFailedToLoad(LoadAdError) (also for an empty ad unit id). The impression,
 * paid event and clicks of the ad come later, from NativeAdView.setNativeAd.
 */
public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdLoadedListener = builder.nativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        final LoadAdError error;
        // No request is made here. The outcome comes from StandIn's counters, and every success
        // yields the same fixed text ad.
        if (adUnitId == null || adUnitId.isEmpty()) {
            error = StandIn.missingAdUnitId();
        } else if (StandIn.takeFailure(StandIn.Format.NATIVE)) {
            error = StandIn.noFill();
        } else {
            error = null;
        }
        StandIn.post(() -> {
            if (error != null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            NativeAd ad = new NativeAd("Stand-in ad", "A stand-in native ad.", "Open",
                    new NativeAd.Image(new ColorDrawable(Color.GRAY)),
                    new MediaContent(new VideoController()), adListener);
            if (nativeAdLoadedListener != null) {
                nativeAdLoadedListener.onNativeAdLoaded(ad);
            }
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            // The options are ignored here; the real builder applies them to the native ads it
            // loads.
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
