package com.dravorio.game.box.game

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import apiserver.ApiServer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.dravorio.game.box.game.ads.google.AdsManager
import com.google.android.gms.ads.StandIn
import com.google.android.ump.UserMessagingPlatform
import com.reyun.solar.engine.SolarEngineManager
import http.RequestServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import session.AdSessionState

/**
 * Runs the real App against the stub API server, with the stand-ins and the state the app keeps in
 * statics (which Robolectric keeps between tests) reset before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: ApiServer

    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun startServer() {
        Utils.init(app) // utilcode keeps the first test's App otherwise (its provider is not re-run)
        resetActivityCount()
        server = ApiServer().start()
        System.setProperty(RequestServer.HOST_PROPERTY, server.baseUrl())
        StandIn.reset()
        UserMessagingPlatform.reset()
        SolarEngineManager.getInstance().reset()
        SPUtils.getInstance().clear()
        App.skipForegroundCheck = true
        AdsManager.interstitialAd = null
        AdsManager.appOpenAd = null
        AdsManager.rewardedAd = null
        listOf(AdsManager.interstitialManager, AdsManager.appOpenManager, AdsManager.rewardedManager).forEach {
            it.listener = null
            it.showListener = null
            it.loadCallback = null
            it.isActive = false
            it.isLoading = false
        }
        AdSessionState.adIds.clear()
        AdSessionState.currency = ""
    }

    @After
    fun stopServer() {
        AppUtils.unregisterAppStatusChangedListener(app) // else every earlier test's App hears later foregrounds
        server.stop()
        System.clearProperty(RequestServer.HOST_PROPERTY)
    }

    /**
     * utilcode counts started activities in a static: earlier tests' activities, never stopped,
     * would keep the app "in the foreground" (or in the background) for this test.
     */
    private fun resetActivityCount() {
        val tracker = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        fun field(name: String) = tracker.getDeclaredField(name).apply { isAccessible = true }
        val instance = field("INSTANCE").get(null)
        field("mForegroundCount").setInt(instance, 0)
        field("mConfigCount").setInt(instance, 0)
        field("mIsBackground").setBoolean(instance, false)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while replies arrive from the server. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** What the welcome flow's config gives: an ad unit id for every slot and the page URLs. */
    fun configure() {
        (0..4).forEach { AdSessionState.adIds[it] = "unit-$it" }
        AdSessionState.detailsUrl = server.baseUrl() + "play/details.html"
        AdSessionState.gameUrl = server.baseUrl() + "play/game.html"
    }

    fun setOnline(online: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        shadowOf(manager).setActiveNetworkInfo(if (online) wifi else null)
    }
}
