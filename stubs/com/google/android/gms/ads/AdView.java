// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner view. It draws
// nothing; it takes the height of its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * loadAd decides its outcome when called (see {@link StandIn}) and answers on the main thread:
 * adListener.onAdLoaded(), onAdImpression(), then the paid event to onPaidEventListener; or
 * adListener.onAdFailedToLoad(LoadAdError) (also for an empty adUnitId). A click on a loaded
 * banner (performClick) calls adListener.onAdClicked().
 */
public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean loaded;

    public AdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            AdListener listener = adListener;
            if (loaded && listener != null) {
                listener.onAdClicked();
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        // This only sets a minimum height, rounded to whole pixels. The real AdView keeps the size
        // and throws if a size is set a second time.
        setMinimumHeight((int) (adSize.heightDp * density + 0.5f));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * No request is sent here. The outcome comes from StandIn's failure counters. On success,
     * onAdLoaded, onAdImpression and a fixed paid event are all posted together.
     */
    public void loadAd(AdRequest request) {
        final LoadAdError error;
        if (adUnitId == null || adUnitId.isEmpty()) {
            error = StandIn.missingAdUnitId();
        } else if (StandIn.takeFailure(StandIn.Format.BANNER)) {
            error = StandIn.noFill();
        } else {
            error = null;
        }
        StandIn.post(() -> {
            loaded = error == null;
            AdListener listener = adListener;
            if (error != null) {
                if (listener != null) {
                    listener.onAdFailedToLoad(error);
                }
                return;
            }
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
            OnPaidEventListener paid = onPaidEventListener;
            if (paid != null) {
                paid.onPaidEvent(StandIn.paidValue());
            }
        });
    }
}
