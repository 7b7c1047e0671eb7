/*
 * Receives the SDK's interstitial load result, stores the ad in AdsManager's companion slot or
 * clears it, and then tells interstitialManager whether the load succeeded.
 */
package com.dravorio.game.box.game.ads.google

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

internal class InterstitialLoadCallback : InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The ad is stored before onLoaded, so anything reacting to the load already finds it in
        // the companion.
        AdsManager.interstitialAd = interstitialAd
        interstitialAd.onPaidEventListener = OnPaidEventListener {  }
        AdsManager.interstitialManager.onLoaded()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdsManager.interstitialAd = null
        AdsManager.interstitialManager.onLoadFailed()
    }
}
