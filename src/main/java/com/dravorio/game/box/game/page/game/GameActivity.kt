/*
 * Hosts one game inside a WebView. initView records first or later visits, starts loading a
 * rewarded ad and reads the GameModelCopy from the intent. initData depends on that model, so it
 * must run after initView. It builds the game URL through AdSessionState, updates the shared
 * session counters and configures and loads the WebView. For a game whose id is not -1, it also
 * registers a JavaScript bridge named "android" whose load callback lazily loads a banner and
 * reports an entry event that includes the load time.
 */
package com.dravorio.game.box.game.page.game

import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.dravorio.game.box.game.utils.EventReporter
import com.lxj.xpopup.core.BasePopupView
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.ads.google.BannerAdUtils
import com.dravorio.game.box.game.base.BaseActivity
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.databinding.ActivityGameBinding
import com.dravorio.game.box.game.dialog.ProgressWebChromeClient
import com.dravorio.game.box.game.widgets.gameweb.WebAdBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import session.AdSessionState

class GameActivity : BaseActivity<ActivityGameBinding>(R.layout.activity_game) {
    @JvmField
    var popupView: BasePopupView? = null
    /**
     * Stays null until initView reads the "gameModel" extra, and remains null if the intent has
     * none.
     */
    var gameModel: GameModelCopy? = null

    /**
     * Back navigates the WebView history first. Only when there is no history left does it count
     * the press in AdSessionState, report the event and finish, without calling super.
     */
    override fun onBackPressed() {
        if (binding.gameWeb.canGoBack()) {
            binding.gameWeb.goBack()
            return
        }

        // 记录返回按钮按下次数
        AdSessionState.backPressCount++
        EventReporter.report("game_page_back")

        ActivityUtils.finishActivity(this)
    }

    override fun initView() {
        if (!SPUtils.getInstance().contains("isGamePlay")) {
            SPUtils.getInstance().put("isGamePlay",true)
            EventReporter.report("game_page_first")
        }else {
            EventReporter.report("game_page")
        }
        AdsManager.rewardedManager.loadRewarded(this)
        // From API 33 the typed getParcelableExtra overload is used; older versions fall back to
        // the deprecated untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            gameModel = intent.getParcelableExtra("gameModel", GameModelCopy::class.java)
        } else {
            @Suppress("DEPRECATION")
            gameModel = intent.getParcelableExtra("gameModel")
        }
    }

    override fun initListeners() {
        ClickUtils.applyPressedViewScale(binding.returnIcon)
        ClickUtils.expandClickArea(binding.returnIcon, 20)
        binding.returnIcon.setOnClickListener {
            onBackPressed()
        }
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    override fun initData() {
        // When buildGameUrl returns null, nothing is loaded, the counters are untouched and no
        // bridge is registered.
        val gameUrl = AdSessionState.buildGameUrl(gameModel, false)
        if (gameUrl != null) {
            LogUtils.e("===========gameUrl:$gameUrl")
            // 记录加载到游戏页的次数
            AdSessionState.gameOpenCount++
            if (AdSessionState.gameOpenCount >= AdSessionState.gameOpenThreshold
                && AdSessionState.adLowerBound <= AdSessionState.adUpperBound) {
                AdSessionState.adEligible = true
            }
            binding.gameWeb.apply {
                val gameId = gameModel!!.id
                EventReporter.report("game_play_$gameId")
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                settings.apply {
                    cacheMode = WebSettings.LOAD_DEFAULT
                    javaScriptEnabled = true
                    setRenderPriority( WebSettings.RenderPriority.HIGH)
                    domStorageEnabled = true
                    databaseEnabled = true
                    mediaPlaybackRequiresUserGesture = false
                    useWideViewPort = true
                    loadWithOverviewMode = true
                }
                CookieManager.getInstance().setAcceptThirdPartyCookies(binding.gameWeb, true)
                // Inside apply, this refers to the WebView itself, which the client keeps for its
                // page-finished script.
                webViewClient = GameWebViewClient(this)
                webChromeClient = ProgressWebChromeClient(2)
                loadUrl(gameUrl)
                // An id of -1 gets the page loaded but no JavaScript bridge, so no banner or entry
                // event follows.
                if (gameId != -1L) {
                    LogUtils.e("========Game.id:${gameId}")
                    addJavascriptInterface(
                        WebAdBridge(this@GameActivity, this,"game_${gameId}", loadCallback = { mTime ->
                            LogUtils.e("============GameJSKit:${mTime}")
                            GlobalScope.launch(Dispatchers.Main) {
                                // The null check makes the banner load at most once per activity,
                                // however many times the callback fires.
                                if (adManager == null) {
                                    adManager = BannerAdUtils()
                                    adManager?.loadBanner(this@GameActivity, binding.toolbar)
                                }
                                // A persisted key per game id separates the first entry ever from
                                // later ones, with the load time appended to the event name.
                                if (SPUtils.getInstance().contains("game_enter_first_$gameId")) {
                                    LogUtils.e("==============game_enter_${gameId}")
                                    EventReporter.report("game_enter_${gameId}_${mTime}s")
                                } else {
                                    LogUtils.e("==============game_enter_first_${gameId}")
                                    SPUtils.getInstance().put("game_enter_first_$gameId", true)
                                    EventReporter.report("game_enter_first_${gameId}_${mTime}s")
                                }
                            }
                        }),
                        "android"
                    )

                }
            }
        }
    }

    /**
     * Created with the activity, registered in initListeners and unregistered in onDestroy.
     */
    private val networkListener = NoNetworkStatusListener(this)

    override fun onResume() {
        super.onResume()
        LogUtils.e("========================onResume")
        binding.gameWeb.onResume()
    }

    override fun onPause() {
        super.onPause()
        LogUtils.e("========================onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e("========================onDestroy")
        // The WebView is destroyed before the network listener is unregistered.
        binding.gameWeb.destroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    /**
     * Created lazily by the bridge's load callback.
     */
    private var adManager : BannerAdUtils? = null
}
