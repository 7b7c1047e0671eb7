/*
 * Shows a loaded app-open ad from a coroutine. It wires the paid-event and full-screen callbacks
 * before show() so events from this show reach them.
 */
package com.dravorio.game.box.game.ads.google

import android.app.Activity
import app.callback.AdEventHandler
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope

/**
 * 显示AppOpen广告
 */
class ShowAppOpenAdCoroutine(
    private val ad: AppOpenAd,
    private val activity: Activity,
    private val placeName: String?,
    private val isLoadAd: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    ad.onPaidEventListener = AdEventHandler(18)
    ad.fullScreenContentCallback = FullScreenContentListener(
        activity = activity,
        reloadAfterShow = isLoadAd,
        placeName = placeName,
        kind = 1
    )
    // Marked as showing before show() is called; isLoadAd reaches FullScreenContentListener as
    // reloadAfterShow.
    AdsManager.Companion.appOpenManager.isShowing = true
    ad.show(activity)
    }
}
