// Stand-in for the Google Mobile Ads SDK, which no registry here serves: what the stand-in
// InterstitialAd, RewardedAd and AppOpenAd share (their load answer and their show sequence).
// Not a class of the real SDK.
package com.google.android.gms.ads;

import java.util.function.Consumer;

/**
 * A full-screen stand-in ad.
 *
 * <p>Load: the answer is decided when load is called (see {@link StandIn}) and posted to the main
 * thread: the load callback's onAdLoaded(ad) with a new ad, or onAdFailedToLoad(LoadAdError). An
 * empty ad unit id fails too (code 1).
 *
 * <p>Show: nothing is drawn; the whole visit is posted to the main thread as one step, in this
 * order: onAdShowedFullScreenContent, onAdImpression, the paid event (StandIn.CURRENCY_CODE,
 * StandIn.VALUE_MICROS) to the onPaidEventListener, for a rewarded ad the reward to its
 * OnUserEarnedRewardListener, then onAdDismissedFullScreenContent (the user closes it at once).
 * Each step reads the callback and listener as set at that moment; unset ones are skipped. An ad
 * shows once: showing it again answers onAdFailedToShowFullScreenContent (code 1) and nothing else.
 * No click happens on its own; a test can call getFullScreenContentCallback().onAdClicked().
 */
public abstract class FullScreenAdStandIn {
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAdStandIn() {
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Decides the load's outcome now and posts it to the main thread. */
    protected static void answerLoad(String adUnitId, StandIn.Format format, Runnable onLoaded,
            Consumer<LoadAdError> onFailed) {
        // The outcome is decided here from StandIn's counters, with none of the network request
        // the real SDK makes.
        final LoadAdError error;
        if (adUnitId == null || adUnitId.isEmpty()) {
            error = StandIn.missingAdUnitId();
        } else if (StandIn.takeFailure(format)) {
            error = StandIn.noFill();
        } else {
            error = null;
        }
        StandIn.post(() -> {
            if (error == null) {
                onLoaded.run();
            } else {
                onFailed.accept(error);
            }
        });
    }

    /** Posts the show sequence; {@code reward} (may be null) runs between paid event and dismissal. */
    protected final void showFullScreen(Runnable reward) {
        // Nothing is drawn here. The whole visit, up to dismissal, runs as one main-thread task,
        // whereas the real SDK presents the ad full screen and dismisses it only when the user
        // closes it.
        final boolean again;
        synchronized (this) {
            again = shown;
            shown = true;
        }
        StandIn.post(() -> {
            if (again) {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", AdError.DOMAIN));
                }
                return;
            }
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdImpression();
            }
            OnPaidEventListener paid = onPaidEventListener;
            if (paid != null) {
                paid.onPaidEvent(StandIn.paidValue());
            }
            if (reward != null) {
                reward.run();
            }
            callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
