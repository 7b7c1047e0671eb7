/*
 * Turns Google Mobile Ads full-screen callbacks for an interstitial or app open ad into
 * EventReporter events and calls on the matching shared AdsManager's callback. kind chooses the
 * target: 0 sends everything to interstitialManager, and any other value to appOpenManager. Event
 * names are placeName plus a suffix, and they are skipped when placeName is null or empty. When
 * the ad is shown or fails to show, the held ad is cleared from the companion and from loadedAd.
 * After a show, the next load may start, and for app open ads isActive is kept in step.
 */
package com.dravorio.game.box.game.ads.google

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.dravorio.game.box.game.utils.EventReporter

// kind 0 is the interstitial, any other value the app open ad
internal class FullScreenContentListener(
    private val placeName: String?,
    private val reloadAfterShow: Boolean,
    private val activity: Activity,
    private val kind: Int,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                if (!placeName.isNullOrEmpty()) {
                    // With placeName "level", this reports "level_inter_clicked".
                    EventReporter.report("${placeName}_inter_clicked")
                }
                AdsManager.interstitialManager.callback?.onClick()
            }
            else -> {
                if (!placeName.isNullOrEmpty()) {
                    EventReporter.report("${placeName}_open_clicked")
                }
                AdsManager.appOpenManager.callback?.onClick()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {

            0 -> {
                if (!placeName.isNullOrEmpty()) {
                    EventReporter.report("${placeName}_inter_closed")
                }
                AdsManager.interstitialManager.callback?.onClose()
            }

            else -> {
                if (!placeName.isNullOrEmpty()) {
                    EventReporter.report("${placeName}_open_closed")
                }
                // Clearing isActive on dismissal lets showAppOpen accept the next request.
                AdsManager.appOpenManager.isActive = false
                AdsManager.appOpenManager.callback?.onClose()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        when (kind) {
            0 -> {
                if (!placeName.isNullOrEmpty()) {
                    EventReporter.report("${placeName}_inter_error")
                }
                AdsManager.interstitialManager.callback?.onError("")
                // The failed ad is dropped, so the next interstitial show finds no ad and starts a
                // fresh load instead of trying to show it again.
                AdsManager.interstitialAd = null
                AdsManager.interstitialManager.loadedAd=null
            }
            else -> {
                if (!placeName.isNullOrEmpty()) {
                    EventReporter.report("${placeName}_open_error")
                }
                AdsManager.appOpenManager.isActive = false
                AdsManager.appOpenManager.callback?.onError("")
                AdsManager.appOpenAd = null
                AdsManager.appOpenManager.loadedAd=null
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                if (!placeName.isNullOrEmpty()) {
                    EventReporter.report("${placeName}_inter_show")
                }
                AdsManager.interstitialManager.callback?.onShow()
                // Clearing happens before the reload below; otherwise loadInterstitial would still
                // see the shown ad and only report it as loaded.
                AdsManager.interstitialAd = null
                AdsManager.interstitialManager.loadedAd=null
                if (reloadAfterShow)
                    AdsManager.interstitialManager.loadInterstitial(activity)
            }
            else -> {
                if (!placeName.isNullOrEmpty()) {
                    EventReporter.report("${placeName}_open_show")
                }
                // This stays true while the app open is on screen, and showAppOpen returns early
                // until a dismissal or failure clears it.
                AdsManager.appOpenManager.isActive = true
                AdsManager.appOpenManager.callback?.onShow()
                AdsManager.appOpenAd = null
                AdsManager.appOpenManager.loadedAd=null
                if (reloadAfterShow)
                    AdsManager.appOpenManager.loadAppOpen(activity)
            }
        }
    }

}
