/*
 * Connects a WebView page to the ad managers. The page calls the @JavascriptInterface methods,
 * which block the screen with a loading popup and start an interstitial or rewarded ad through
 * AdsManager. They show a cached ad or install a load callback and load one. Each request raises
 * AdSessionState.sequenceCount and builds an AdSequenceCallback over this bridge. Results go back
 * to the page through callWeb.callJs, here and in the extension functions, which also dismiss the
 * popup. UI work is posted to the main thread because interface calls arrive off it.
 */
package com.dravorio.game.box.game.widgets.gameweb

import session.AdSessionState
import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.ads.google.manager.AdListenerProxy
import com.dravorio.game.box.game.ads.google.manager.AdLoadCallback
import com.dravorio.game.box.game.ads.google.manager.RewardAdListener
import com.dravorio.game.box.game.dialog.StringValueCallback
import com.dravorio.game.box.game.page.game.GameJsCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebAdBridge(
    val activity: Activity,
    val webView: WebView?,
    val adId: String,
    loadCallback: GameJsCallback
) {
    /**
     * Created on first show and kept afterwards, so repeated requests reuse one popup instead of
     * stacking new ones.
     */
    private var loadingPopup: BasePopupView? = null
    /**
     * Invoked by loadFinish with the time string the page reports.
     */
    val loadFinishCallback: (String) -> Unit = loadCallback

    private fun webShowLoadingPopup() {
        // If the popup already exists, it is reshown only when hidden, so a request while it is
        // visible changes nothing.
        if (loadingPopup != null) {
            if (!loadingPopup!!.isShow) loadingPopup?.show()
            return
        }
        loadingPopup = XPopup.Builder(activity)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asLoading(null)
            .show()
    }

    fun webHideLoadingPopup() {
        loadingPopup?.dismiss()
    }

    fun webCallWebJsZero(webView: WebView?) {
        GlobalScope.launch(Dispatchers.Main) {
            webView?.evaluateJavascript("javascript:callWeb.callJs('0')", StringValueCallback())
            webHideLoadingPopup()
        }
    }

    @JavascriptInterface
    fun jsCallAndroid(type: String) {
        LogUtils.e("==========jsCallAndroid:$type")
        // Any type other than '1' or '2' is only logged.
        if (type == "1") {
            GlobalScope.launch(Dispatchers.Main) { webShowLoadingPopup() }
            GlobalScope.launch(Dispatchers.Main) {
                AdSessionState.sequenceCount += 1L
                val callback = AdSequenceCallback(this@WebAdBridge, 0)
                // interstitialFirst picks which ad type starts the sequence. In both branches the
                // listener is set before showing or loading, so the result reaches the callback.
                if (AdSessionState.interstitialFirst) {
                    LogUtils.e("==========先走插页再走激励")
                    AdsManager.interstitialManager.listener = AdListenerProxy(callback, 2)
                    if (AdsManager.interstitialAd != null) {
                        LogUtils.e("==========先走插页再走激励.InterGoogleUtils.mInterAd:不空")
                        AdsManager.showInterstitial(activity, adId)
                    } else {
                        // With no cached interstitial, the load callback is installed before the
                        // load starts, so it is in place when loading completes.
                        AdsManager.interstitialManager.loadCallback = AdLoadCallback(activity, adId, callback, 4)
                        AdsManager.interstitialManager.loadInterstitial(activity)
                    }
                } else {
                    val rewardRef = Ref.BooleanRef()
                    LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.showGameJsNoOneRewared")
                    AdsManager.rewardedManager.listener = RewardAdListener(callback, rewardRef)
                    if (AdsManager.rewardedAd != null) {
                        LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.mRewardedAd。不空")
                        AdsManager.rewardedManager.showRewarded(activity, adId)
                    } else {
                        LogUtils.e("==========先走激励再走插页.RewardedGoogleUtils.mRewardedAd。空")
                        AdsManager.rewardedManager.loadCallback = AdLoadCallback(activity, adId, callback, 2)
                        AdsManager.rewardedManager.loadRewarded(activity)
                    }
                }
            }
        } else if (type == "2") {
            // Type '2' always goes straight to an interstitial, with 1 instead of 0 passed to
            // AdSequenceCallback.
            GlobalScope.launch(Dispatchers.Main) { webShowLoadingPopup() }
            GlobalScope.launch(Dispatchers.Main) {
                AdSessionState.sequenceCount += 1L
                val callback = AdSequenceCallback(this@WebAdBridge, 1)
                AdsManager.interstitialManager.listener = AdListenerProxy(callback, 1)
                if (AdsManager.interstitialAd != null) {
                    AdsManager.showInterstitial(activity, adId)
                } else {
                    AdsManager.interstitialManager.loadCallback = AdLoadCallback(activity, adId, callback, 1)
                    AdsManager.interstitialManager.loadInterstitial(activity)
                }
            }
        }
    }

    @JavascriptInterface
    fun loadFinish(time: String) {
        // Dismissal is posted to the main thread, while the callback runs directly on the calling
        // JavaScript thread.
        GlobalScope.launch(Dispatchers.Main) { webHideLoadingPopup() }
        LogUtils.e("=======loadFinish:$time")
        loadFinishCallback.invoke(time)
    }

    @JavascriptInterface
    fun showAppAd(state: String) {
        LogUtils.e("=======showAppAd.state:$state")
    }
}
