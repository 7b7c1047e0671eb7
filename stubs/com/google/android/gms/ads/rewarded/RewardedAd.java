// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a rewarded ad. Load and
// show behave as described in FullScreenAdStandIn; every show that plays grants the reward
// (1 "reward") to the listener given to show, after the paid event and before dismissal.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAdStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandIn;

public final class RewardedAd extends FullScreenAdStandIn {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback loadCallback) {
        answerLoad(adUnitId, StandIn.Format.REWARDED,
                () -> loadCallback.onAdLoaded(new RewardedAd()),
                loadCallback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        showFullScreen(() -> {
            if (rewardListener != null) {
                // Always 1 "reward", activity unused; the real SDK shows the ad in the activity
                // and grants the ad unit's configured reward.
                rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
            }
        });
    }
}
