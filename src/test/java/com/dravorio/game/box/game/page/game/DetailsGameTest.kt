/*
 * Tests the game details screen and the game player. It checks the URLs they load, how their
 * WebViewClient handles the favicon and HTTP errors, the interstitial and banner placements, the
 * JavaScript bridge that answers the page through callWeb.callJs, the offline popup, and the
 * counters in AdSessionState. told() captures the scripts that a bridge call sends back by running
 * the main looper one task at a time, and js() builds the exact answer expected. Ad outcomes are
 * steered by arming StandIn load failures per format before each call.
 */
package com.dravorio.game.box.game.page.game

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.dravorio.game.box.game.AppTest
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.bean.GameModelCopy
import com.lxj.xpopup.core.BasePopupView
import com.dravorio.game.box.game.page.details.DetailsActivity
import com.dravorio.game.box.game.page.details.DetailsWebViewClient
import com.dravorio.game.box.game.widgets.gameweb.WebAdBridge
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.StandIn.Format.INTERSTITIAL
import com.google.android.gms.ads.StandIn.Format.REWARDED
import com.reyun.solar.engine.SolarEngineManager
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.AdSessionState
import java.time.Duration

class DetailsGameTest : AppTest() {
    /**
     * Id 4031 appears in every expected URL and event name, for example play/game.html?id=4031 and
     * game_play_4031.
     */
    private val game = GameModelCopy(id = 4031, parentId = 4027, name = "Game 4031")
    private val looper get() = shadowOf(Looper.getMainLooper())
    private fun events() = SolarEngineManager.getInstance().trackedEvents
    /**
     * The script the page receives for answer n; js(1) is "javascript:callWeb.callJs('1')".
     */
    private fun js(n: Int) = "javascript:callWeb.callJs('$n')"

    private fun <T : Activity> start(type: Class<T>, g: GameModelCopy = game): T =
        build(type, Intent(app, type).putExtra("gameModel", g)).setup().get()

    /** Every script the page is told while the main looper runs until idle. */
    private fun told(web: WebView, call: () -> Unit): List<String> {
        val seen = mutableListOf<String>()
        // Seeds lastEvaluatedJavascript with a marker so that only scripts evaluated afterwards
        // are counted.
        web.evaluateJavascript("-", null)
        call()
        // Reads the last script after each task, so answers sent from separate tasks are all
        // caught; two sent within one task would show only the later one.
        while (!looper.isIdle) {
            looper.runOneTask()
            // The marker is reset after each capture so that the same script is not recorded
            // twice.
            shadowOf(web).lastEvaluatedJavascript.takeIf { it != "-" }?.let { seen += it; web.evaluateJavascript("-", null) }
        }
        return seen
    }

    /** The popups laid over the activity (the stand-in XPopup adds them to the decor view). */
    private fun Activity.popups() = (window.decorView as ViewGroup).let { d -> (0 until d.childCount).count { d.getChildAt(it) is BasePopupView } }

    /**
     * The bridge is registered under the name "android", and the cast fails the test if another
     * object is there.
     */
    private fun bridge(web: WebView) = shadowOf(web).getJavascriptInterface("android") as WebAdBridge

    /** The client serves the favicon from the asset and blanks the page on a main-frame 404/500 only. */
    private fun checkClient(web: WebView) {
        val client = shadowOf(web).webViewClient
        fun req(path: String, main: Boolean) = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(server.baseUrl() + path)
            override fun isForMainFrame() = main
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        fun status(code: Int) = WebResourceResponse("text/html", null, code, "Error", emptyMap(), null)
        val icon = app.assets.open("empty_favicon.ico").readBytes()
        // A sub-resource favicon request is answered from the empty_favicon.ico asset, byte for
        // byte.
        assertArrayEquals(icon, client.shouldInterceptRequest(web, req("favicon.ico", false))!!.data.readBytes())
        @Suppress("DEPRECATION")
        assertArrayEquals(icon, client.shouldInterceptRequest(web, server.baseUrl() + "favicon.ico")!!.data.readBytes())
        // Any other request returns null, so the WebView loads it itself.
        assertNull(client.shouldInterceptRequest(web, req("play/a.html", true)))
        val loaded = shadowOf(web).lastLoadedUrl
        // Neither a sub-resource error nor a main-frame 403 replaces the loaded page.
        client.onReceivedHttpError(web, req("favicon.ico", false), status(404))
        client.onReceivedHttpError(web, req("play/a.html", true), status(403))
        assertEquals(loaded, shadowOf(web).lastLoadedUrl)
        client.onReceivedHttpError(web, req("play/a.html", true), status(500))
        // A main-frame 500 replaces the page with about:blank.
        assertEquals("about:blank", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun detailsLoadsTheGameShowsTheInterstitialPlaysAndGoesBack() {
        configure()
        // Loaded before the details screen opens, so the screen can show it on entry.
        AdsManager.interstitialManager.loadInterstitial(app)
        waitFor("interstitial") { AdsManager.interstitialAd != null }
        val details = start(DetailsActivity::class.java)
        idle()
        val web = details.binding.detailsWeb
        assertEquals(server.baseUrl() + "play/details.html?id=4031", shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).webViewClient is DetailsWebViewClient)
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled && web.settings.useWideViewPort)
        assertTrue(events().containsAll(listOf("details_page_first", "details_inter_show", "details_inter_closed")))
        assertEquals(1, AdSessionState.detailsOpenCount)
        // With the configured threshold, a single open already sets thresholdReached.
        assertTrue(AdSessionState.thresholdReached)

        // Offline, the play button only toasts and starts nothing.
        setOnline(false)
        details.binding.playClick.performClick()
        waitFor("offline toast") { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "Please check your network status!" }
        assertNull(shadowOf(app).nextStartedActivity)
        setOnline(true)
        details.binding.playClick.performClick()
        waitFor("game opened") { shadowOf(app).peekNextStartedActivity() != null }
        val play = shadowOf(app).nextStartedActivity
        assertEquals(GameActivity::class.java.name, play.component!!.className)
        // The game screen receives an equal GameModelCopy through the parcelable extra.
        assertEquals(game, play.getParcelableExtra("gameModel", GameModelCopy::class.java))

        shadowOf(web).pushEntryToHistory("a")
        shadowOf(web).pushEntryToHistory("b")
        // With history pushed, returnCard steps the WebView back one page instead of finishing.
        details.binding.returnCard.performClick()
        idle()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(details.isFinishing)
        // After that step back, returnIcon finishes the screen, and details_page_back is the last
        // event tracked.
        details.binding.returnIcon.performClick()
        idle()
        assertTrue(details.isFinishing)
        assertEquals("details_page_back", events().last())
        checkClient(web)
    }

    @Test
    fun detailsCountsOpensAgainstItsThreshold() {
        configure()
        // Lowered to two, so the first open stays under the threshold and the second reaches it.
        AdSessionState.detailsOpenThreshold = 2
        start(DetailsActivity::class.java)
        assertFalse(AdSessionState.thresholdReached)
        start(DetailsActivity::class.java)
        assertTrue(AdSessionState.thresholdReached)
        // The first-visit event fires once; the second open tracks the plain event.
        assertEquals(listOf("details_page_first", "details_page"), events().filter { it.startsWith("details_page") })
    }

    @Test
    fun gameLoadsTheGameAndItsBridgeAnswersThePage() {
        configure()
        val activity = start(GameActivity::class.java)
        // The game screen preloads a rewarded ad on start.
        waitFor("rewarded preload") { AdsManager.rewardedAd != null }
        val web = activity.binding.gameWeb
        assertEquals(server.baseUrl() + "play/game.html?id=4031", shadowOf(web).lastLoadedUrl)
        assertTrue(events().containsAll(listOf("game_page_first", "game_play_4031")))

        // Call type "1" shows the rewarded ad and answers 1.
        assertEquals(listOf(js(1)), told(web) { bridge(web).jsCallAndroid("1") })
        assertTrue(events().contains("game_4031_reward_show"))
        // Call type "2" shows the interstitial and answers 2.
        assertEquals(listOf(js(2)), told(web) { bridge(web).jsCallAndroid("2") })
        assertTrue(events().contains("game_4031_inter_show"))

        // loadFinish with "3" puts a banner AdView into the toolbar and tracks the first-enter
        // event for 3s.
        bridge(web).loadFinish("3")
        idle()
        val banner = activity.binding.toolbar.getChildAt(0)
        assertTrue(banner is AdView)
        bridge(web).loadFinish("5")
        bridge(web).showAppAd("1")
        idle()
        // A later loadFinish and showAppAd leave the same banner in place; the 5s enter event is
        // the plain one.
        assertSame(banner, activity.binding.toolbar.getChildAt(0))
        assertTrue(events().containsAll(listOf("game_enter_first_4031_3s", "game_enter_4031_5s")))

        shadowOf(web).pushEntryToHistory("a")
        shadowOf(web).pushEntryToHistory("b")
        // The first tap steps back in history; the second finishes the screen and counts one back
        // press.
        activity.binding.returnIcon.performClick()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(activity.isFinishing)
        activity.binding.returnIcon.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(1, AdSessionState.backPressCount)
        assertEquals("game_page_back", events().last())
        checkClient(web)
        // A game with id -1 gets no bridge registered.
        assertNull(shadowOf(start(GameActivity::class.java, game.copy(id = -1)).binding.gameWeb).getJavascriptInterface("android"))
    }

    @Test
    fun jsCallsFollowTheConfiguredOrderAndAnswerByOutcome() {
        configure()
        // The rewarded preload on start fails, so the screen begins with no rewarded ad.
        StandIn.failNextLoads(REWARDED, 1)
        val activity = start(GameActivity::class.java)
        val web = activity.binding.gameWeb
        idle()
        fun call(type: String, failing: List<StandIn.Format>) = told(web) {
            failing.forEach { StandIn.failNextLoads(it, 1) }
            bridge(web).jsCallAndroid(type)
        }
        // Reward first: neither the rewarded nor the interstitial loads.
        assertEquals(listOf(js(0)), call("1", listOf(REWARDED, INTERSTITIAL)))
        // "2" is answered 2 whether or not the interstitial shows, and only by its own sequence.
        assertEquals(listOf(js(2)), call("2", listOf(INTERSTITIAL)))
        assertEquals(listOf(js(2)), call("2", listOf()))
        // Reward first: the rewarded fails and the (reloaded) interstitial is shown instead.
        assertEquals(listOf(js(1)), call("1", listOf(REWARDED)))
        // Interstitial first: shown (its reload fails); then it fails and the rewarded is shown.
        AdSessionState.interstitialFirst = true
        assertEquals(listOf(js(1)), call("1", listOf(INTERSTITIAL)))
        assertEquals(listOf(js(1)), call("1", listOf(INTERSTITIAL)))
        // Totals across every call in this test: three interstitial shows and one rewarded show.
        assertEquals(listOf(3, 1), listOf("inter", "reward").map { k -> events().count { it == "game_4031_${k}_show" } })
        assertEquals(0, activity.popups()) // the loading popup is gone with each answer
    }

    @Test
    fun noNetworkPopupShowsOnceReloadsAndCloses() {
        configure()
        val activity = start(GameActivity::class.java)
        // Sets connectivity, broadcasts the change for the activity to receive, then advances the
        // main looper's clock by two seconds.
        fun network(online: Boolean) {
            setOnline(online)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            looper.idleFor(Duration.ofSeconds(2))
        }
        network(false)
        // popupView holds the no-network popup after the offline broadcast.
        val popup = activity.popupView!!
        assertTrue(popup.isShow)
        network(true)
        assertFalse(popup.isShow)
        assertEquals(0, activity.popups())
        network(false)
        // Going offline again reuses the same popup object, and only one popup is laid over the
        // window.
        assertSame(popup, activity.popupView)
        assertEquals(1, activity.popups())

        setOnline(true)
        activity.window.decorView.findViewById<android.view.View>(R.id.noNetWorkReloadClick).performClick()
        // The popup's reload button reloads the game WebView exactly once.
        waitFor("reload") { shadowOf(activity.binding.gameWeb).reloadInvocations == 1 }
        activity.window.decorView.findViewById<android.view.View>(R.id.noNetWorkClosedClick).performClick()
        idle()
        // The close button finishes the activity and dismisses the popup.
        assertTrue(activity.isFinishing)
        assertFalse(popup.isShow)
        assertEquals(0, activity.popups())
    }
}
