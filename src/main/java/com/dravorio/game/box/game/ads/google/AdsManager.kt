/*
 * Loads and shows Google Mobile Ads full-screen ads (interstitial, app open and rewarded) through
 * a few shared AdsManager instances kept in the companion object. The loaded ads are held in
 * companion fields, not in the instances, so the load callbacks and FullScreenContentListener
 * reach them through AdsManager directly. Each load returns early when an ad is already held or a
 * load is running. Otherwise it sets isLoading and starts the SDK request on the main dispatcher.
 * Each show first checks that the app is in the foreground, that the given activity is on top and
 * that canShow allows it. It then shows the held ad, or reports an error and, for interstitials
 * and rewarded ads, starts a load.
 */
package com.dravorio.game.box.game.ads.google

import adbase.AdManagerBase
import adlisteners.AdCallback
import adlisteners.AdViewListener
import app.callback.AdEventHandler
import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AdsManager : AdManagerBase() {

    /** Full-screen events of this manager's ad, as a screen receives them. */
    interface AdListener : AdCallback {
        fun onAdDismissed()
        fun onAdFailedToShow()
        fun onAdImpression()
        fun onAdClicked()
        fun onAdShown()
        fun onAdShowedFullScreenContent()

        /**
         * One onShowed from the base callback becomes three calls to the implementer, always in
         * the order full-screen content shown, shown, impression.
         */
        override fun onShowed() {
            onAdShowedFullScreenContent()
            onAdShown()
            onAdImpression()
        }

        override fun onAdClosed() = onAdDismissed()
        override fun onClicked() = onAdClicked()
        override fun onShowFailed(message: String?) = onAdFailedToShow()
    }

    /** The result of this manager's next load. */
    interface LoadCallback : AdViewListener {
        fun onAdLoaded()
        fun onAdFailedToLoad(error: LoadAdError)

        override fun onLoadSuccess() = onAdLoaded()
        /**
         * The base error carries no detail, so every failure on this path is reported with the
         * same fixed LoadAdError and callers cannot tell causes apart.
         */
        override fun onLoadError() = onAdFailedToLoad(LoadAdError(3, "No ad loaded", "com.google.android.gms.ads"))
    }

    fun setAdListener(adListener: AdListener) {
        listener = adListener
    }

    fun setLoadCallback(callback: LoadCallback) {
        loadCallback = callback
    }

    /**
     * Chooses the load by which shared instance this is: interstitialManager and rewardedManager
     * load their own kind, and every other instance, spareManager and appOpenManager included,
     * loads an app open ad.
     */
    override fun loadAd(context: Context) = when (this) {
        interstitialManager -> loadInterstitial(context)
        rewardedManager -> loadRewarded(context)
        else -> loadAppOpen(context)
    }

    fun loadInterstitial(context: Context){

        // An interstitial already held in the companion is reported as loaded again instead of
        // being requested a second time.
        if(null != interstitialAd){
            onLoaded()
            return
        }

        // A call made while a request is running is dropped without any callback.
        if (isLoading) return

        val id = getAdId(3)
        // A missing unit ID always ends as a load failure on interstitialManager, whichever
        // instance was called.
        if (null == id) {
            interstitialAd = null
            interstitialManager.onLoadFailed()
            return
        }

        // This is set before launching, so a call that arrives before the coroutine runs is
        // already blocked by the check above.
        isLoading = true
        GlobalScope.launch(Dispatchers.Main) {
            val request = AdRequest.Builder().build()
            // The result arrives in InterstitialLoadCallback, which stores the ad in the companion
            // and notifies interstitialManager.
            InterstitialAd.load(context, id, request, InterstitialLoadCallback())
        }
    }

    /**
     * Follows the same steps as loadInterstitial for the app open ad, but the SDK request is made
     * inside LoadAppOpenAdCoroutine.
     */
    fun loadAppOpen(context: Context) {

        if(null != appOpenAd){
            onLoaded()
            return
        }

        if (isLoading) return

        val id = getAdId(1)
        if (null == id) {
            appOpenAd = null
            appOpenManager.onLoadFailed()
            return
        }

        isLoading = true
        GlobalScope.launch(Dispatchers.Main, block = LoadAppOpenAdCoroutine(context, id))
    }

    fun loadRewarded(context: Context) {

        if(null != rewardedAd){
            onLoaded()
            return
        }

        if (isLoading) return

        val id = getAdId(4)
        if (null == id) {
            LogUtils.e("=====RewardedGoogleUtils.id=null")
            rewardedAd = null
            rewardedManager.onLoadFailed()
            return
        }
        LogUtils.e("=====RewardedGoogleUtils.id:$id")

        isLoading = true
        GlobalScope.launch(Dispatchers.Main, block = LoadRewardedAdCoroutine(context, id))
    }


    /**
     * Fails with "-1" when the app is in the background, another activity is on top, or canShow(4)
     * refuses. With no rewarded ad held, it reports an empty error and starts a load, so a later
     * call can show.
     */
    fun showRewarded(activity: Activity, placeName: String?) {
        LogUtils.e("===============placeName:$placeName")
        LogUtils.e("===========game.showRewardedAd:${AppUtils.isAppForeground()}\n " +
                "${ActivityUtils.getTopActivity() != activity}\n " +
                "${canShow(4)}\n " +
                "$rewardedAd")

        if (!AppUtils.isAppForeground()
            || ActivityUtils.getTopActivity() != activity
            || !canShow(4)
        ) {
            callback?.onError("-1")
            return
        }

        if(null != rewardedAd){
            rewardedAd!!.onPaidEventListener = OnPaidEventListener {  }
            // The content callback is set anew on each show, so its events carry this activity and
            // placeName.
            rewardedAd!!.fullScreenContentCallback =
                RewardedContentListener(
                    activity,
                    placeName
                )
            rewardedAd!!.show(activity, AdEventHandler(0))
        }else {
            rewardedManager.callback?.onError("")
            rewardedManager.loadRewarded(activity)
        }
    }



    /**
     * The ad slots and manager instances here are process-wide, so every caller and callback
     * shares the same loaded ads.
     */
    companion object {

        /** The app-open manager, as the foreground popup uses it. */
        val appOpenObj get() = appOpenManager

        /** Shows the interstitial over the activity now on top; className names the screen it was asked for. */
        fun showInterstitial(placeName: String?, className: String?) {
            LogUtils.e("===============showInterstitial:$placeName $className")
            // With no top activity, the request is dropped without an error callback.
            val activity = ActivityUtils.getTopActivity() ?: return
            showInterstitial(activity, placeName)
        }

        /**
         * Always works through interstitialManager. Because reloadAfterShow is true and kind is 0,
         * the listener treats this as an interstitial and starts the next load as soon as it is
         * shown.
         */
        fun showInterstitial(activity: Activity, placeName: String?) {

            val manager = interstitialManager

            if (!AppUtils.isAppForeground()
                || ActivityUtils.getTopActivity() != activity
                || !manager.canShow(3)
            ) {
                manager.callback?.onError("-1")
                return
            }

            if(null != interstitialAd){
                interstitialAd!!.onPaidEventListener = OnPaidEventListener {  }
                interstitialAd!!.fullScreenContentCallback =
                    FullScreenContentListener(
                        placeName,
                        true,
                        activity,
                        0
                    )
                interstitialAd!!.show(activity)
            }else{
                manager.callback?.onError("")
                manager.loadInterstitial(activity)
            }
        }

        fun showAppOpen(activity: Activity, placeName: String?) {

            val manager = appOpenManager

            // isActive stays true from the app open's show until it is dismissed or fails to show,
            // so a request made in between returns without any callback.
            if (manager.isActive) return

            if (!AppUtils.isAppForeground()
                || ActivityUtils.getTopActivity() != activity
                || !manager.canShow(1)
            ) {
                manager.callback?.onError("-1")
                return
            }


            if (null != appOpenAd) {
                // The ad held at this moment is handed to ShowAppOpenAdCoroutine, which is
                // launched on the main dispatcher.
                GlobalScope.launch(
                    Dispatchers.Main,
                    block = ShowAppOpenAdCoroutine(
                        appOpenAd!!,
                        activity,
                        placeName,
                        true
                    )
                )
            } else {
                manager.isActive = false
                manager.callback?.onError("")
            }

        }


        /**
         * FullScreenContentListener clears interstitialAd and appOpenAd when their ad is shown or
         * fails to show, so the next show finds them empty until a new load completes.
         */
        var interstitialAd: InterstitialAd? = null
        var appOpenAd: AppOpenAd? = null
        val interstitialManager = AdsManager()
        val appOpenManager = AdsManager()
        var rewardedAd: RewardedAd? = null
        val spareManager = AdsManager()
        val rewardedManager = AdsManager()
    }
}
