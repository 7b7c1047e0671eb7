/*
 * Issues a rewarded ad load from a coroutine without waiting for the ad. RewardedLoadCallback
 * later stores the result in AdsManager and notifies rewardedManager.
 */
package com.dravorio.game.box.game.ads.google

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlinx.coroutines.CoroutineScope

class LoadRewardedAdCoroutine(private val context: Context, private val adUnitId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    // request a new ad
    val adRequest: AdRequest = AdRequest.Builder().build()
    val loadCallback = RewardedLoadCallback()
    RewardedAd.load(context, adUnitId, adRequest, loadCallback)
    }
}
