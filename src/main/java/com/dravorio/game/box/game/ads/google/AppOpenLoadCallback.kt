/*
 * Stores the outcome of an app-open ad load in AdsManager's shared appOpenAd field and only then
 * tells appOpenManager, so the manager can read the ad it was told about.
 */
package com.dravorio.game.box.game.ads.google

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback : AppOpenAd.AppOpenAdLoadCallback() {

    //当广告加载失败时执行此方法
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AdsManager.Companion.appOpenAd = null
        AdsManager.Companion.appOpenManager.onLoadFailed()
    }

    //当广告加载成功后执行此方法
    override fun onAdLoaded(ad: AppOpenAd) {
        AdsManager.Companion.appOpenAd = ad
        AdsManager.Companion.appOpenManager.onLoaded()
    }
}
