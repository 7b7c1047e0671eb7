/*
 * Full-screen popup that shows an ad page in a WebView. On create it finds the two close views and
 * the WebView, loads AdSessionState.customInterAdUrl when one is set, and gives both close views a
 * CustomInterAdClickListener that dismisses the popup. When
 * AdSessionState.customInterAdCloseDelayed is true, the close views start unclickable and
 * countDownTimer is started; otherwise they are clickable at once and show "X". Dismissal destroys
 * the WebView before the base class finishes.
 */
package com.dravorio.game.box.game.dialog

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.ads.MobileAds
import com.lxj.xpopup.impl.FullScreenPopupView
import com.dravorio.game.box.game.R
import session.AdSessionState

class CustomInterAdPopup protected constructor() : FullScreenPopupView(null) {
    /**
     * Lateinit. It must be assigned before onCreate whenever the close is delayed, or calling
     * start throws UninitializedPropertyAccessException.
     */
    lateinit var countDownTimer: CountDownTimer

    private var webView : WebView? = null
    private var closeTextView: AppCompatTextView? = null
    private var closeCardView : CardView? = null

    fun getPlaceName(): String? {
        return null
    }

    fun getListener(): DialogMarker? {
        return null
    }

    fun getMContext(): Activity? {
        return null
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_custom_inter_ad
    }

    override fun onCreate() {
        super.onCreate()
        closeTextView = findViewById(R.id.customInterAdClosedTvClick)
        closeCardView = findViewById(R.id.customInterAdClosedCvClick)
        webView = findViewById(R.id.customInterAdWeb)
        // With no URL in session state, the WebView is left unconfigured and blank, but the close
        // controls are still wired below.
        AdSessionState.customInterAdUrl?.let { url ->
            webView!!.run {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                settings.run {
                    cacheMode = WebSettings.LOAD_DEFAULT
                    //启用js
                    javaScriptEnabled = true
                    mediaPlaybackRequiresUserGesture = false
                    //设置渲染优先级
                    setRenderPriority(WebSettings.RenderPriority.HIGH)
                    //启动 DomStorage
                    domStorageEnabled = true
                    databaseEnabled = true
                    useWideViewPort = true
                    loadWithOverviewMode = true
                }
                // The WebView is registered with the Mobile Ads SDK and allowed third-party
                // cookies before its clients are set and the page is loaded.
                MobileAds.registerWebView(this)
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                webViewClient = WebErrorClient(this)
                webChromeClient = ProgressWebChromeClient(0)
                loadUrl(url)
            }
        }
        closeTextView?.setOnClickListener(CustomInterAdClickListener(this, CLOSE_INDEX))
        // The card gets CLOSE_INDEX + 1, so the listener logs it through its else branch; both
        // controls still dismiss.
        closeCardView?.setOnClickListener(CustomInterAdClickListener(this, CLOSE_INDEX + 1))
        if(AdSessionState.customInterAdCloseDelayed){
            closeTextView?.isClickable = false
            closeCardView?.isClickable = false
            countDownTimer.start()
        }else{
            closeTextView?.text = "X"
            closeTextView?.isClickable = true
            closeCardView?.isClickable = true
        }
    }

    override fun onDismiss() {
        LogUtils.e("=============CustomInterAdPopup.customInterAdWeb.onDismiss")
        // The WebView is destroyed before the base dismissal, so the page stops and its resources
        // are released with the popup.
        webView?.destroy()
        super.onDismiss()
    }

    override fun onShow() {
        super.onShow()
    }

    companion object {
        const val CLOSE_INDEX = 0
    }
}
