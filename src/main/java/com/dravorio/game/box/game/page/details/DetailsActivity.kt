/*
 * Shows one game's detail page in a WebView and handles the ad and analytics bookkeeping around
 * it. initView reports a visit event and requests an interstitial. initData reads the
 * GameModelCopy extra, builds the URL through AdSessionState and loads it. initListeners hands the
 * buttons to DetailsButtonListener, which reads gameModel back from this activity. Back navigation
 * walks the WebView history before the activity reports its exit and finishes.
 */
package com.dravorio.game.box.game.page.details

import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.android.gms.ads.MobileAds
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.base.BaseActivity
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.databinding.ActivityDetailsBinding
import com.dravorio.game.box.game.dialog.ProgressWebChromeClient
import com.dravorio.game.box.game.utils.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import session.AdSessionState

class DetailsActivity() : BaseActivity<ActivityDetailsBinding>(R.layout.activity_details) {

    /**
     * Stays null if the extra is missing, and then the play button does nothing.
     */
    var gameModel: GameModelCopy? = null

    override
    fun initView() {
        // The key is persisted, so "details_page_first" is reported only on the first visit after
        // install or after preferences are cleared; every later visit reports "details_page".
        if (!SPUtils.getInstance().contains("isDetailsPage")) {
            SPUtils.getInstance().put("isDetailsPage", true)
            EventReporter.report("details_page_first")
        } else {
            EventReporter.report("details_page")
        }
        AdsManager.showInterstitial(this, "details")
    }

    override
    fun initData() {
        // API 33 and above use the type-checked overload; older versions use the untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gameModel = intent.getParcelableExtra(
                "gameModel",
                GameModelCopy::class.java
            )
        } else {
            gameModel = intent.getParcelableExtra("gameModel")
        }
        val gameDetailsUrl = AdSessionState.buildGameUrl(gameModel, true)
        // A null URL leaves the WebView blank and the open counter unchanged.
        if (gameDetailsUrl != null) {
            AdSessionState.detailsOpenCount += 1
            // The flag is only ever set here, never cleared. With a threshold of 3, for example,
            // the third successful open sets it if secondaryCount is still within secondaryLimit.
            if (AdSessionState.detailsOpenCount >= AdSessionState.detailsOpenThreshold && AdSessionState.secondaryCount <= AdSessionState.secondaryLimit) {
                AdSessionState.thresholdReached = true
            }
            val web = binding.detailsWeb
            LogUtils.e("===========detailsUrl:${gameDetailsUrl}")
            web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            web.settings.cacheMode = WebSettings.LOAD_DEFAULT
            web.settings.setJavaScriptEnabled(true)
            web.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            web.settings.setDomStorageEnabled(true)
            web.settings.setDatabaseEnabled(true)
            web.settings.setMediaPlaybackRequiresUserGesture(false)
            web.settings.setUseWideViewPort(true)
            web.settings.setLoadWithOverviewMode(true)
            MobileAds.registerWebView(web)
            CookieManager.getInstance().setAcceptThirdPartyCookies(web, true)
            web.setWebViewClient(DetailsWebViewClient(web))
            web.setWebChromeClient(ProgressWebChromeClient(1))
            web.loadUrl(gameDetailsUrl)

        }
    }

    override
    fun initListeners() {
        binding.returnCard.setOnClickListener(DetailsButtonListener(this, DetailsButtonListener.ButtonReturnId))
        binding.returnIcon.setOnClickListener(DetailsButtonListener(this, DetailsButtonListener.ButtonReturnIconId))
        binding.playClick.setOnClickListener(DetailsButtonListener(this, DetailsButtonListener.ButtonPlayId))
    }

    override
    fun onResume() {
        super.onResume()
    }

    override
    fun onPause() {
        super.onPause()
    }

    override
    fun onBackPressed() {
        // Back, and both return buttons, first step through pages visited inside the WebView. The
        // exit event is reported and the activity finished only once no history is left.
        if (binding.detailsWeb.canGoBack()) {
            binding.detailsWeb.goBack()
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                EventReporter.report("details_page_back")
                ActivityUtils.finishActivity(this@DetailsActivity)
            }
        }
    }

    override
    fun onDestroy() {
        binding.detailsWeb.destroy()
        super.onDestroy()
    }
}
