/*
 * Shows either the privacy policy or the terms of service in a WebView, chosen by the intent extra
 * isPrivacy, with a native ad in the toolbar area. onCreate reads the page type, reports a
 * first-visit or repeat-visit event based on a SPUtils key, and then calls setupWebView to
 * configure the WebView and load the matching page. The return icon and the back key both report a
 * back event for the current type before finishing. onResume creates the NativeAdManager once per
 * instance, then either loads an ad or shows the one already held.
 */
package com.dravorio.game.box.game.page.privacy

import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.MobileAds
import com.dravorio.game.box.game.utils.EventReporter
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.NativeAdManager
import com.dravorio.game.box.game.databinding.ActivityPrivacyBinding
import com.dravorio.game.box.game.dialog.ProgressWebChromeClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PrivacyActivity : AppCompatActivity() {
    /**
     * Set in onCreate. PrivacyBannerWrapContent and PrivacyViewWrapContent reach toolbarReturnRel
     * through it, so they must not run before onCreate.
     */
    lateinit var binding: ActivityPrivacyBinding
    @JvmField
    var adsManager: NativeAdManager? = null
    /**
     * A value of 0 selects the privacy page and any other value selects the terms page; it stays 0
     * until onCreate reads the intent.
     */
    private var pageType: Int = DEFAULT_PAGE_TYPE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy)

        ClickUtils.expandClickArea(binding.returnIcon, 20) // 扩大点击区域
        ClickUtils.applyPressedViewScale(binding.returnIcon) // 点击时比例



        // The listener is registered before pageType is read, but it reads pageType only at click
        // time, so it reports the value set below.
        binding.returnIcon.setOnClickListener {  // 关闭
            if (pageType == DEFAULT_PAGE_TYPE) {
                EventReporter.report("privacy_page_back")
            } else {
                EventReporter.report("terms_page_back")
            }
            ActivityUtils.finishActivity(PrivacyActivity::class.java)
            finish()
        }


        // A missing extra falls back to 0, so privacy is the default; for example, isPrivacy=1
        // selects the terms page.
        pageType = intent.getIntExtra("isPrivacy", DEFAULT_PAGE_TYPE) // 拿到对应的的条款类型

        if (pageType == DEFAULT_PAGE_TYPE) {
            // Only the presence of the key is checked and the stored true is never read, so the
            // first-visit event fires once until the preferences are cleared.
            if (!SPUtils.getInstance().contains("isPrivacyPage")) { // 第一次进入
                SPUtils.getInstance().put("isPrivacyPage", true)
                EventReporter.report("privacy_page_first")    // 隐私政策界面第一次进入
            } else {
                EventReporter.report("privacy_page")    // 隐私政策界面
            }
            // Both branches end here; setupWebView reads pageType again to choose which URL to
            // load.
            setupWebView()
        } else {
            if (!SPUtils.getInstance().contains("isTermsPage")) { // 第一次进入
                SPUtils.getInstance().put("isTermsPage", true)
                EventReporter.report("terms_page_first")    // 服务条款界面第一次进入
            } else {
                EventReporter.report("terms_page")    // 服务条款界面
            }
            setupWebView()
        }
    }


    /**
     * Every setting, the cookie policy, the ad SDK registration and both clients are applied
     * before loadUrl, so the very first request already uses them.
     */
    private fun setupWebView() {
        binding.web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val settings: WebSettings = binding.web.settings
        settings.cacheMode = WebSettings.LOAD_DEFAULT // 默认缓存策略
        settings.javaScriptEnabled = true // 开启 JS
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH) // 提升渲染优先级

        // The third-party cookie choice is per WebView, so it affects only binding.web.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.web, true)


        settings.domStorageEnabled = true // 开启本地存储
        settings.databaseEnabled = true //  开启数据库存储
        settings.setMediaPlaybackRequiresUserGesture(false) // 允许媒体自动播放

        settings.useWideViewPort = true // 充分利用屏幕空间
        settings.loadWithOverviewMode = true // 适应屏幕
        // Registration comes before loadUrl, so the page is registered with the Mobile Ads SDK
        // from its first load.
        MobileAds.registerWebView(binding.web)
        binding.web.webViewClient = PrivacyWebViewClient()

        binding.web.webChromeClient = ProgressWebChromeClient(3)
        // pageType 0 loads the privacy page; any other value loads the terms page.
        binding.web.loadUrl(if (pageType == DEFAULT_PAGE_TYPE) "https://www.policy-pages.example/privacy.html" else "https://www.policy-pages.example/terms.html")
    }
    /**
     * Keep this in step with the return-icon listener so both exit paths make the same EventReporter.report call.
     */
    override fun onBackPressed() {
        if (pageType == DEFAULT_PAGE_TYPE) {
            EventReporter.report("privacy_page_back")
        } else {
            EventReporter.report("terms_page_back")
        }
        ActivityUtils.finishActivity(PrivacyActivity::class.java)
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this call nothing may use binding.web, because the WebView's resources are
        // released.
        binding.web.destroy()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs on every resume. The manager is created only the first time, while its callback is
     * rebuilt each time with the current toolbarReturnRel layout params.
     */
    override fun onResume() {
        if (null == adsManager) {
            adsManager = NativeAdManager()

        }
        val layoutParams = binding.toolbarReturnRel.layoutParams
        adsManager?.callback = PrivacyActivityAdCallback(layoutParams, this)
        // With no ad held, the manager gets a listener and starts loading. With an ad already
        // held, the manager reuses it without a new load.
        if (null == adsManager?.nativeAd) {
            adsManager?.adListener = PrivacyActivityAdCallback(this, layoutParams)
            adsManager?.loadNativeAd(this)
        } else {
            // Dispatchers.Main queues this block, so when onResume runs on the main thread the
            // block runs after showNativeAd returns.
            GlobalScope.launch(
                Dispatchers.Main,
                block = HeightAdjustCoroutineCopy(layoutParams, this)
            )
            adsManager?.showNativeAd(this, binding.toolbarReturnRel)
        }
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        /**
         * The isPrivacy value that selects the privacy page.
         */
        const val DEFAULT_PAGE_TYPE = 0
    }
}
