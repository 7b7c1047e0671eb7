/*
 * Base class for the Robolectric tests. Before each test it points utilcode at the current App,
 * zeroes utilcode's activity counter and starts a new ApiServer, then sets the host property to
 * that server and resets every static the app keeps. After each test it waits for work in flight,
 * destroys the screens built, unregisters the status listener and stops the server. Tests should
 * create screens through build, so they are torn down, and wait through waitFor, which runs the
 * main looper while OkHttp replies arrive on other threads.
 */
package com.dravorio.game.box.game

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import apiserver.ApiServer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.page.welcome.WelcomeActivity
import com.google.android.gms.ads.StandIn
import com.google.android.ump.UserMessagingPlatform
import com.hjq.http.EasyConfig
import com.reyun.solar.engine.SolarEngineManager
import consent.ConsentManager
import http.RequestServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkInfo
import session.AdSessionState

/**
 * Runs the real App against the stub API server, with the stand-ins and the state the app keeps in
 * statics (which Robolectric keeps between tests) reset before each test. Each test ends what it
 * started: see [endTheTestsWork].
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * serve replaces this server, so tests read it again after a serve call to get the current
     * base URL.
     */
    lateinit var server: ApiServer

    /**
     * The App that Robolectric created from the manifest for this test.
     */
    val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Every controller made by build, in creation order, so teardown can close them newest first.
     */
    private val built = mutableListOf<ActivityController<*>>()

    /** Builds a screen of the app; it is destroyed when the test ends. */
    fun <T : Activity> build(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { built += it }

    @Before
    fun startServer() {
        Utils.init(app) // utilcode keeps the first test's App otherwise (its provider is not re-run)
        resetActivityCount()
        server = ApiServer().start()
        // RequestServer reads this property on every request, so the app talks to this test's
        // server.
        System.setProperty(RequestServer.HOST_PROPERTY, server.baseUrl())
        StandIn.reset()
        UserMessagingPlatform.reset()
        SolarEngineManager.getInstance().reset()
        // Clears the default SPUtils file, so saved values such as the currency and the device id
        // start empty.
        SPUtils.getInstance().clear()
        resetStatics()
    }

    @After
    fun stopServer() {
        endTheTestsWork()
        AppUtils.unregisterAppStatusChangedListener(app) // else every earlier test's App hears later foregrounds
        server.stop()
        System.clearProperty(RequestServer.HOST_PROPERTY)
    }

    /**
     * What a test started must not land in a later one: a welcome screen sends its config request
     * from an IO thread once the ads are initialised, and replies come on OkHttp's threads. Both are
     * waited for, then the screens built are destroyed, which cancels their requests.
     */
    private fun endTheTestsWork() {
        // Each live welcome screen must first have sent its config request, which sets
        // configRequestTime. Until then, the dispatcher count below could miss that request.
        built.map { it.get() }.filterIsInstance<WelcomeActivity>().filterNot { it.isDestroyed }.forEach { welcome ->
            waitFor("the welcome screen's config request") { welcome.configRequestTime != null }
        }
        val calls = EasyConfig.getInstance().client.dispatcher
        waitFor("the requests in flight and their replies") {
            // OkHttp must have no running or queued calls and the main looper must be idle, so no
            // reply callback is still pending.
            calls.runningCallsCount() + calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle
        }
        // Closing in reverse destroys the newest screen first.
        built.asReversed().forEach { it.close() }
        built.clear()
    }

    /** The state the app keeps in statics, as a new process holds it. */
    private fun resetStatics() {
        App.skipForegroundCheck = true
        AdSessionState.run {
            adIds.clear()
            userId = null; currency = ""; placeName = ""; placeClassName = ""
            detailsUrl = null; gameUrl = null; currentGameUrl = null
            clickCount = 0; randomClickCount = 0; randomInterval = 0
            // Counters go back to 0, and thresholds go back to the defaults that AdSessionState
            // declares: 1 for the three open thresholds and 3 for maxShowCount.
            detailsOpenCount = 0; detailsOpenThreshold = 1; gameOpenCount = 0; gameOpenThreshold = 1
            adBackCount = 0; adBackThreshold = 1; backPressCount = 0; thresholdReached = false; adEligible = false
            secondaryCount = 0; secondaryLimit = 0; adLowerBound = 0; adUpperBound = 0
            loadCount = 0; showCount = 0; minLoadCount = 0; maxShowCount = 3; sequenceCount = 0; interstitialCount = 0
            waitingForAd = false; showPending = false; rewardPending = false; interstitialFirst = false; isNetworkOpen = false
            customInterAdUrl = null; customInterAdCloseDelayed = false
        }
        // Cached ads are dropped, so no test starts with an ad loaded in an earlier one.
        AdsManager.interstitialAd = null
        AdsManager.appOpenAd = null
        AdsManager.rewardedAd = null
        // Their callback, the relay to the listeners, is never replaced for these three.
        listOf(AdsManager.interstitialManager, AdsManager.appOpenManager, AdsManager.rewardedManager).forEach {
            it.isLoading = false; it.isActive = false; it.isShowing = false; it.loadedAd = null; it.revenue = ""
            it.listener = null; it.showListener = null; it.loadCallback = null; it.adListener = null
            it.closedListener = null; it.loadedListener = null
        }
        NavActivity.currentIndex = 0
        FullyStaggeredGridLayoutManager.measureEnabled = true
        FullyStaggeredGridLayoutManager.cachedField = null
        ConsentManager.instance = null
    }

    /**
     * utilcode counts started activities in a static: earlier tests' activities, never stopped,
     * would keep the app "in the foreground" (or in the background) for this test.
     */
    private fun resetActivityCount() {
        // utilcode keeps this lifecycle tracker private, so its singleton and counters are reached
        // by reflection. A renamed field fails here with NoSuchFieldException.
        val tracker = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        fun field(name: String) = tracker.getDeclaredField(name).apply { isAccessible = true }
        val instance = field("INSTANCE").get(null)
        field("mForegroundCount").setInt(instance, 0)
        field("mConfigCount").setInt(instance, 0)
        field("mIsBackground").setBoolean(instance, false)
    }

    /** Serves [catalogue] in place of the shipped one from here on. */
    fun serve(catalogue: String) {
        server.stop()
        server = ApiServer(0, catalogue).start()
        // The host property then follows the new server, so the next request reaches it.
        System.setProperty(RequestServer.HOST_PROPERTY, server.baseUrl())
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while replies arrive from the server. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        // The deadline is ten seconds of wall-clock time, not looper time. Replies come on real
        // threads, so the loop sleeps 10 ms between drains of the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            // The deadline is checked after the condition, so a condition that holds on the last
            // pass still succeeds. Otherwise the loop throws IllegalStateException naming what it
            // waited for.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** What the welcome flow's config gives: an ad unit id for every slot and the page URLs. */
    fun configure() {
        (0..4).forEach { AdSessionState.adIds[it] = "unit-$it" }
        // Unit ids unit-0 to unit-4 fill all five slots, and the page URLs point at the test
        // server's play pages.
        AdSessionState.detailsUrl = server.baseUrl() + "play/details.html"
        AdSessionState.gameUrl = server.baseUrl() + "play/game.html"
    }

    fun setOnline(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Online means a connected Wi-Fi NetworkInfo; offline means there is no active network at
        // all.
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(manager).setActiveNetworkInfo(if (online) wifi else null)
    }
}
