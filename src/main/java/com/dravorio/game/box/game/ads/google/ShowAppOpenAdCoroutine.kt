package com.dravorio.game.box.game.ads.google

import android.app.Activity
import app.callback.AdEventHandler
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * 显示AppOpen广告
 */
suspend fun showAppOpenAd(
    ad: AppOpenAd,
    activity: Activity,
    placeName: String,
    isLoadAd: Boolean
) {
    ad.onPaidEventListener = AdEventHandler(18)
    ad.fullScreenContentCallback = FullScreenContentListener(
        activity = activity,
        isLoadAd = isLoadAd,
        placeName = placeName,
        adFormat = 1
    )
    // The flag is set before show(), so it is already true while the ad covers the screen.
    AdsManager.Companion.appOpenManager.isShowing = true
    ad.show(activity)
}
