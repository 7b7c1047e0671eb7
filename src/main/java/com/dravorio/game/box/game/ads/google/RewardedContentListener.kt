/*
 * Adapts the Google Mobile Ads full-screen callbacks of a rewarded ad to
 * AdsManager.rewardedManager. Each event is forwarded to its callback, and isActive marks the time
 * the ad is on screen. When placeName is non-empty, an event named "<placeName>_reward_…" is
 * reported first.
 */
package com.dravorio.game.box.game.ads.google

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.dravorio.game.box.game.utils.EventReporter

/**
 * Full-screen events of the rewarded ad, reported to the rewarded manager. The shown or failed ad
 * is dropped from the cache.
 */
class RewardedContentListener(activity: Activity, private val placeName: String?) : FullScreenContentCallback() {

    override fun onAdClicked() {
        if (!placeName.isNullOrEmpty()) EventReporter.report("${placeName}_reward_clicked")
        AdsManager.rewardedManager.callback?.onClick()
    }

    override fun onAdDismissedFullScreenContent() {
        if (!placeName.isNullOrEmpty()) EventReporter.report("${placeName}_reward_closed")
        // isActive drops before onClose, so listeners reacting to the close already see the ad as
        // inactive.
        AdsManager.rewardedManager.isActive = false
        AdsManager.rewardedManager.callback?.onClose()
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        if (!placeName.isNullOrEmpty()) EventReporter.report("${placeName}_reward_error")
        AdsManager.rewardedManager.isActive = false
        // Through the default Relay, this empty message reaches listeners as onShowFailed("").
        AdsManager.rewardedManager.callback?.onError("")
        AdsManager.rewardedAd = null
        AdsManager.rewardedManager.loadedAd = null
    }

    override fun onAdShowedFullScreenContent() {
        if (!placeName.isNullOrEmpty()) EventReporter.report("${placeName}_reward_show")
        AdsManager.rewardedManager.isActive = true
        AdsManager.rewardedManager.callback?.onShow()
        // Cleared at show rather than at close, so loadedAd is already null while the ad is on
        // screen.
        AdsManager.rewardedAd = null
        AdsManager.rewardedManager.loadedAd = null
    }
}
