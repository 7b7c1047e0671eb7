/*
 * Receives banner AdView events from the Google Mobile Ads SDK, reports clicks, impressions and
 * load errors through EventReporter, and passes load results back to the BannerAdUtils that
 * created it.
 */
package com.dravorio.game.box.game.ads.google

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.dravorio.game.box.game.utils.EventReporter

class BannerAdListener internal constructor(private val bannerUtils: BannerAdUtils) :
    AdListener() {
    override fun onAdOpened() {
    }

    override fun onAdClosed() {
    }

    override fun onAdClicked() {
        EventReporter.reportAd("ads_banner_click")
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        EventReporter.reportAd("ads_banner_error")
        bannerUtils.onLoadFailed()
    }

    override fun onAdImpression() {
        EventReporter.reportAd("ads_banner_show")
    }

    override fun onAdLoaded() {
        // Marks the banner as active, while a failed load goes to onLoadFailed instead.
        bannerUtils.isActive = true
    }
}
