/*
 * Reacts to the end of an ad load: on success it shows the loaded interstitial or rewarded ad
 * through AdsManager, and on failure it either reports failure to the caller's AdCallback or falls
 * back to the other ad type. The two fallback kinds hand off to kinds whose own errors only report
 * failure, so the chain stops after one switch: kind 2 falls back to a kind 5 interstitial load,
 * and kind 4 falls back to a kind 3 rewarded load. Before each fallback show or load, a show
 * listener wrapping the same caller listener is installed on the target manager, so show events
 * still reach the caller.
 */
package com.dravorio.game.box.game.ads.google.manager

import android.app.Activity
import adlisteners.AdCallback
import adlisteners.AdViewListener
import com.blankj.utilcode.util.LogUtils
import com.dravorio.game.box.game.ads.google.AdsManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Load callback shared by several ad flows; [kind] selects the flow:
 * 0 general interstitial, 1 js interstitial, 2 rewarded in the reward-first flow,
 * 3 rewarded in the interstitial-first flow, 4 interstitial in the interstitial-first flow,
 * anything else interstitial in the reward-first flow.
 */
class AdLoadCallback(
    private val activity: Activity,
    private val placeName: String,
    private val listener: AdCallback,
    private val kind: Int
) : AdViewListener {
    override fun onLoadSuccess() {
        when (kind) {
            0 -> {
                AdsManager.showInterstitial(activity, placeName)
            }

            1 -> {
                AdsManager.showInterstitial(activity, placeName)
            }

            2 -> {
                LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.mRewardedAd。onLoadSuccess")
                AdsManager.rewardedManager.showRewarded(activity, placeName)
            }

            3 -> {
                LogUtils.e("==========先走插页再走激励.RewardedGoogleUtils.onLoadSuccess")
                AdsManager.rewardedManager.showRewarded(activity, placeName)
            }

            4 -> {
                LogUtils.e("==========先走插页再走激励.InterGoogleUtils.onLoadSuccess")
                AdsManager.showInterstitial(activity, placeName)
            }

            else -> {
                LogUtils.e("==========先走激励再走插页.InterGoogleUtils.mInterAd。onLoadSuccess")
                AdsManager.showInterstitial(activity, placeName)
            }
        }
    }

    override fun onLoadError() {
        when (kind) {
            0 -> {
                LogUtils.e("==========generalInterAd.onLoadAdError111：$listener")
                // Only kind 0 posts the failure to the main dispatcher; every other kind calls the
                // listener on whatever thread delivered the load error.
                GlobalScope.launch(Dispatchers.Main){
                    listener.onShowFailed("")
                }
            }

            1 -> {
                LogUtils.e("=============js.InterGoogleUtils.onLoadAdError")
                listener.onShowFailed("")
            }

            2 -> {
                LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.mRewardedAd。onLoadAdError")
                LogUtils.e("==========先走激励再走插页.InterGoogleUtils.showGameJsRewardInterAd")
                AdsManager.interstitialManager.let {
                    // The listener is set before either branch, so it is in place whether the
                    // cached interstitial is shown at once or only after the new load succeeds.
                    it.showListener = AdListenerProxy(listener, 3)
                    if (AdsManager.interstitialAd != null) {
                        LogUtils.e("==========先走激励再走插页.InterGoogleUtils.mInterAd。不空")
                        AdsManager.showInterstitial(activity, placeName)
                    } else {
                        LogUtils.e("==========先走激励再走插页.InterGoogleUtils.mInterAd。空")
                        // Kind 5 lands in the else branches, so a second failure reports
                        // onShowFailed instead of retrying again.
                        it.loadCallback = AdLoadCallback(activity, placeName, listener, 5)
                        it.loadInterstitial(activity)
                    }
                }
            }

            3 -> {
                LogUtils.e("==========先走插页再走激励.RewardedGoogleUtils.onLoadAdError")
                listener?.onShowFailed("")
            }

            4 -> {
                LogUtils.e("==========先走插页再走激励.InterGoogleUtils.onLoadAdError")
                // Shared with the RewardAdListener below; it starts false, onAward sets it true,
                // and onClosed reports it.
                val isRewarded = Ref.BooleanRef()
                LogUtils.e("==========先走插页再走激励.InterGoogleUtils.showGameJsOneRewardInterAd")
                AdsManager.rewardedManager.apply {
                    // Putting the ref first picks the secondary constructor, which sets that
                    // listener's kind to 1.
                    showListener = RewardAdListener(isRewarded, this@AdLoadCallback.listener)
                    if (AdsManager.rewardedAd != null) {
                        LogUtils.e("==========先走插页再走激励.RewardedGoogleUtils.mRewardedAd.不空")
                        showRewarded(activity, placeName)
                    } else {
                        LogUtils.e("==========先走插页再走激励.RewardedGoogleUtils.mRewardedAd.空")
                        // Kind 3 only reports failure on error, so a failed rewarded fallback ends
                        // the chain here.
                        loadCallback = AdLoadCallback(activity, placeName, this@AdLoadCallback.listener, 3)
                        loadRewarded(activity)
                    }
                    // apply is inline, so this returns from onLoadError itself.
                    return
                }
            }

            else -> {
                LogUtils.e("==========先走激励再走插页.InterGoogleUtils.mInterAd。onLoadAdError")
                listener?.onShowFailed("")
            }
        }
    }

}
