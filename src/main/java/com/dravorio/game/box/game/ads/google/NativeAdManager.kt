/*
 * Loads one native ad at a time through AdLoader and renders the held ad into a caller's
 * RelativeLayout. loadAd answers at once through onLoaded when an ad is already held. Otherwise it
 * sets isLoading and issues a request whose result goes to ListenerDispatcher and
 * NativeAdListener. showNativeAd only renders an ad already held in the nativeAd field. A show
 * refused by its checks reports onFailed("-1") to the callback set through setAdListener. The
 * nested interfaces map the base class's AdCallback and AdViewListener events to ad-named methods
 * a screen implements.
 */
package com.dravorio.game.box.game.ads.google

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.callback.ListenerDispatcher
import adbase.AdManagerBase
import adlisteners.AdCallback
import adlisteners.AdViewListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.databinding.AdsRecommendNativeBinding
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NativeAdManager : AdManagerBase() {

    /** Events of the native ad, as a screen receives them. */
    interface AdListener : AdCallback {
        fun onAdDismissed()
        fun onAdFailedToShow()
        fun onAdImpression()
        fun onAdShowedFullScreenContent()
        fun onAdClicked()
        fun onAdLoaded()
        fun onAdFailedToLoad(error: LoadAdError)

        override fun onClick() = onAdClicked()
        override fun onFailed(message: String?) = onAdFailedToShow()
        override fun onFinished(message: String?) = onAdDismissed()
    }

    /** The result of the next native load. */
    interface LoadCallback : AdViewListener {
        fun onAdLoaded()
        fun onAdFailedToLoad(error: String)

        override fun onLoadSuccess() = onAdLoaded()
        override fun onLoadError() = onAdFailedToLoad("")
    }

    fun setAdListener(adListener: AdListener) {
        // Stored as the base class's callback, which showNativeAd reports refused shows to.
        callback = adListener
    }

    fun setLoadCallback(loadCallback: LoadCallback) {
        this.loadCallback = loadCallback
    }

    fun loadNativeAd(context: Context) = loadAd(context)

    companion object {
        // Lets Java call this as a static method; it only delegates to the instance method.
        @JvmStatic
        fun showNativeAd(manager: NativeAdManager, activity: Activity, container: RelativeLayout?) =
            manager.showNativeAd(activity, container)
    }

    /**
     * The held ad that showNativeAd renders; while it is non-null, loadAd makes no request and
     * reports onLoaded.
     */
    var nativeAd: NativeAd? = null

    fun showNativeAd(activity: Activity, container: RelativeLayout?) {
        // Refuses unless the app is in the foreground, the given activity is on top, and the
        // container exists and is visible. canShow(2) must also allow it.
        if (!AppUtils.isAppForeground() || ActivityUtils.getTopActivity() != activity || container == null || container.visibility != View.VISIBLE || !canShow(2)) {
            callback?.onFailed("-1")
            return
        }
        // With no cached ad the callback is told it failed, as for the checks above.
        val nativeAd = nativeAd ?: run { callback?.onFailed("-1"); return }

        // Inflation and view changes run on the main thread. GlobalScope does not tie the work to
        // the activity's lifecycle, and showNativeAd returns before the ad is on screen.
        GlobalScope.launch(Dispatchers.Main) {
            val binding = AdsRecommendNativeBinding.inflate(activity.layoutInflater)

            //指定当前用于展示内容的广告视图
            binding.nativeAdView.apply {
                // An asset view is filled only when the layout provides it and the ad has that
                // asset. Icon and body are hidden when missing, and the call to action is left as
                // inflated.
                try {
                    mediaView = findViewById(R.id.ding_media_view)
                    headlineView = findViewById(R.id.ding_primary)
                    callToActionView = findViewById(R.id.ding_cta)
                    bodyView = findViewById(R.id.ding_body)
                    iconView = findViewById(R.id.ding_icon)

                    //更新UI
                    if (mediaView != null && nativeAd.mediaContent != null) {
                        (mediaView as MediaView).mediaContent = nativeAd.mediaContent!!
                    }

                    if (headlineView != null) {
                        (headlineView as TextView).text = nativeAd.headline
                    }

                    if (iconView != null) {
                        if (nativeAd.icon == null) {
                            iconView!!.visibility = View.GONE
                        } else {
                            iconView!!.visibility = View.VISIBLE
                            (iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                        }
                    }

                    if (bodyView != null) {
                        if (nativeAd.body == null) {
                            bodyView!!.visibility = View.GONE
                        } else {
                            bodyView!!.visibility = View.VISIBLE
                            (bodyView as TextView).text = nativeAd.body
                        }
                    }

                    if (nativeAd.callToAction != null && callToActionView != null) {
                        callToActionView!!.visibility = View.VISIBLE
                        (callToActionView as TextView).text = nativeAd.callToAction
                    }

                    // An exception anywhere in this block is only printed; the container still
                    // receives the view.
                    setNativeAd(nativeAd)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                // Attaches VideoEndCallback when the ad's media has video; missing media content
                // throws here and is only printed.
                try {
                    val content = this@NativeAdManager.nativeAd?.mediaContent
                    Objects.requireNonNull(content)
                    val vc = content!!.videoController
                    if (vc?.hasVideoContent() == true) {
                        vc.videoLifecycleCallbacks = VideoEndCallback(this@NativeAdManager)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            container.apply {
                // Clearing first keeps a single native ad view in the container across repeated
                // shows.
                removeAllViews()
                addView(binding.nativeAdView)
            }
        }
    }

    override fun loadAd(context: Context) {
        // A held ad answers the load at once, so repeated calls do not start new requests.
        if (this.nativeAd != null) {
            onLoaded()
            return
        }
        
        // While a load is in flight, further calls return with no callback at all.
        if (isLoading) return

        // When getAdId(2) yields null, the load fails through onLoadFailed before isLoading is
        // set.
        val adUnitId = getAdId(2) ?: return onLoadFailed()

        val adOptions = NativeAdOptions.Builder()
                .build()

        val adLoader = AdLoader.Builder(context, adUnitId)
                .forNativeAd(ListenerDispatcher(this, 8))
                .withAdListener(NativeAdListener(this))
                .withNativeAdOptions(adOptions)
                .build()
        // Set just before the request goes out, so the check above holds back overlapping loads.
        isLoading = true
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
