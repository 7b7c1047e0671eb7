/*
 * Forwards native ad events to a NativeAdManager: clicks reach its callback, and load results
 * reach its onLoaded or onLoadFailed. Clicks and impressions are also reported through
 * EventReporter.
 */
package com.dravorio.game.box.game.ads.google

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dravorio.game.box.game.utils.EventReporter

class NativeAdListener internal constructor(private val manager: NativeAdManager) : AdListener() {

    override fun onAdClicked() {
        EventReporter.reportAd("ads_native_click")
        manager.callback?.onClick()
    }

    override fun onAdClosed() {
        manager.nativeAd = null
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.nativeAd = null
        manager.onLoadFailed()
    }

    override fun onAdImpression() {
        EventReporter.reportAd("ads_native_show")
        // nativeAd is cleared on impression, close and load failure, but not on a click.
        manager.nativeAd = null
    }

    override fun onAdLoaded() {
        manager.onLoaded()
    }

}
