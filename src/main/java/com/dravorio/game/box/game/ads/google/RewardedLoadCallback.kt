/*
 * Logs a rewarded ad load result and stores it in AdsManager's shared rewardedAd field, then
 * notifies rewardedManager. A failed load clears the field before the manager hears of it.
 */
package com.dravorio.game.box.game.ads.google

import app.callback.AdEventHandler
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        LogUtils.e("=========RewardedGoogleUtils.onAdFailedToLoad:$adError")
        AdsManager.Companion.rewardedAd = null
        AdsManager.Companion.rewardedManager.onLoadFailed()
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        LogUtils.e("=========RewardedGoogleUtils.onAdLoaded:$rewardedAd")
        AdsManager.Companion.rewardedAd = rewardedAd
        // The paid-event listener is attached before rewardedManager hears of the load, so it is
        // in place if the manager shows the ad at once.
        rewardedAd.onPaidEventListener = AdEventHandler(21)
        AdsManager.Companion.rewardedManager.onLoaded()
    }

}
