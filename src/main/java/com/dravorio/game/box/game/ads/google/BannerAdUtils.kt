/*
 * Creates an adaptive anchored banner AdView inside a given RelativeLayout and loads it. The
 * layout must be non-null and visible, and canShow(0) must allow it; otherwise the error callback
 * receives "-1". The view is built on the main dispatcher and sized from the container width in
 * dp. It is given a BannerAdListener that reports clicks, impressions and load results back to
 * this object.
 */
package com.dravorio.game.box.game.ads.google

import adbase.AdManagerBase
import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.LogUtils
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BannerAdUtils : AdManagerBase() {

    fun loadBanner(mActivity: Activity, layout: RelativeLayout?) {

        if (layout == null || layout.visibility != View.VISIBLE || !canShow(0)) {
            callback?.onError("-1")
            return
        }

        if (isLoading) return

        val id = getAdId(0)
        // A missing unit ID fails the load before any view is created, so the container keeps
        // whatever it held.
        if (null == id) {
            LogUtils.e("=====BannerAdmobUtils.id=null")
            onLoadFailed()
            return
        }

        GlobalScope.launch(Dispatchers.Main) {

            isLoading = true

            val mAdView = AdView(mActivity)
            val display = mActivity.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            // Fall back to the screen width while the container is not measured yet
            var adWidthPixels = layout.width.toFloat()
            if (adWidthPixels == 0f) {
                adWidthPixels = outMetrics.widthPixels.toFloat()
            }
            // The SDK expects the width in dp, so pixels are divided by density; for example, 1080
            // px at density 2.75 gives 392.7, truncated to 392.
            val adWidth = (adWidthPixels / density).toInt()
            mAdView.setAdSize(
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    mActivity,
                    adWidth
                )
            )
            mAdView.onPaidEventListener = OnPaidEventListener { }
            mAdView.adListener = BannerAdListener(this@BannerAdUtils)
            // Any earlier banner is removed first, so the container holds only the new view.
            layout.removeAllViews()
            layout.addView(mAdView)
            mAdView.adUnitId = id

            // The bundle is passed to the AdMob adapter under the key "collapsible", with the
            // value "top" or "bottom".
            val extras = Bundle()
            if (collapsible) {
                extras.putString("collapsible", "top")
            } else {
                extras.putString("collapsible", "bottom")
            }

            val request: AdRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                .build()
            mAdView.loadAd(request)
        }
    }

    private val collapsible:Boolean=false
}
