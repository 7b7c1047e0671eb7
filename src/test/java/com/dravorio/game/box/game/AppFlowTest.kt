/*
 * Robolectric tests of returning to the app, the welcome config step and reply parsing, all run
 * against the ApiServer that AppTest starts. Each test resets the event tracker just before the
 * step it checks, then asserts on the tracked event names, so the order of leaving, resetting and
 * returning matters. The app-open popup is found as a FrontstagePopup child of the decor view. Its
 * timers run on the main looper's clock, which idleFor advances.
 */
package com.dravorio.game.box.game

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import com.blankj.utilcode.util.SPUtils
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.dialog.FrontstagePopup
import com.dravorio.game.box.game.http.model.BaseBean
import com.dravorio.game.box.game.http.model.game.GameApi
import com.dravorio.game.box.game.http.model.game.GameModel
import com.dravorio.game.box.game.page.home.HomeActivity
import com.dravorio.game.box.game.page.welcome.WelcomeActivity
import com.hjq.http.EasyHttp
import com.hjq.http.exception.DataException
import com.hjq.http.listener.OnHttpListener
import com.reyun.solar.engine.SolarEngineManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import session.AdSessionState
import java.time.Duration

class AppFlowTest : AppTest() {
    /**
     * The event names the tracker has recorded since its last reset.
     */
    private val tracked get() = SolarEngineManager.getInstance().trackedEvents

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * singleOrNull gives null both when no popup is attached and when more than one is.
     */
    private fun popupOver(activity: Activity) =
        (activity.window.decorView as ViewGroup).children.filterIsInstance<FrontstagePopup>().singleOrNull()

    /** Leaves the app from this activity and comes back to it; returns what was tracked on the return. */
    private fun leaveAndReturn(screen: ActivityController<*>): List<String> {
        // Stopping the only started screen sends the app to the background. Resetting the tracker
        // between stop and restart keeps only the events of the return, and the ads_ events are
        // then dropped.
        screen.pause().stop()
        SolarEngineManager.getInstance().reset()
        screen.restart().resume()
        idle()
        return tracked.filterNot { it.startsWith("ads_") }
    }

    /**
     * When a popup ends, it is detached, open_page_back is tracked and both app-open listeners are
     * released.
     */
    private fun assertDismissed(activity: Activity) {
        assertNull(popupOver(activity))
        assertTrue("open_page_back" in tracked)
        assertNull(AdsManager.appOpenObj.closedListener)
        assertNull(AdsManager.appOpenObj.loadedListener)
    }

    @Test
    fun returningShowsThePopupOverHomeNotWelcomeAndItsTimerEndsIt() {
        configure()
        val home = build(HomeActivity::class.java).setup()
        idle()
        // A first start is not a return, so no foreground event is tracked.
        assertFalse("app_foreground" in tracked)
        assertNull(popupOver(home.get()))
        AdsManager.appOpenManager.isLoading = true // an app-open load still on its way
        home.pause().stop()
        assertTrue("app_background" in tracked)
        SolarEngineManager.getInstance().reset()
        home.restart().resume()
        // The return tracks the foreground and the popup's page at once, before the looper has
        // run.
        assertEquals(listOf("app_foreground", "open_page"), tracked.filterNot { it.startsWith("ads_") })
        assertNotNull(popupOver(home.get()))
        // With the app-open load never finishing, the popup is still there after 4 seconds of
        // looper time and gone by 6, so its own timer ends it in between.
        idleFor(4)
        assertNotNull(popupOver(home.get()))
        idleFor(2)
        assertDismissed(home.get())

        home.pause().stop()
        SolarEngineManager.getInstance().reset()
        // A welcome screen started on return counts as foreground but gets no popup.
        val welcome = build(WelcomeActivity::class.java).setup().get()
        waitFor("config reply") { welcome.configReady }
        assertTrue("app_foreground" in tracked)
        assertFalse("open_page" in tracked)
        assertNull(popupOver(welcome))
    }

    @Test
    fun popupEndsOnTheLoadResultOrTheClosedAppOpenAd() {
        configure()
        // The checks below expect interstitial events named for the home place.
        AdSessionState.placeName = "home"
        val home = build(HomeActivity::class.java).setup()
        AdsManager.interstitialManager.loadInterstitial(app)
        // An interstitial must be ready before leaving, so that the popup's end can show it.
        waitFor("interstitial") { AdsManager.interstitialAd != null }

        // No cached app-open ad: the popup loads one, and its result brings the interstitial.
        var events = leaveAndReturn(home)
        assertTrue(events.toString(), "home_inter_show" in events)
        assertDismissed(home.get())
        // The load started on the first return leaves its ad cached for the next return.
        assertNotNull(AdsManager.appOpenAd)

        // The cached ad is shown; once closed, the interstitial follows.
        events = leaveAndReturn(home)
        assertEquals(listOf("app_foreground", "open_page", "frontstage_open_show", "frontstage_open_closed",
            "open_page_you_got_reward_back", "open_page_back", "home_inter_show", "home_inter_closed"), events)
        assertDismissed(home.get())

        // A cached ad that cannot be shown.
        AdSessionState.adIds.remove(1)
        events = leaveAndReturn(home)
        assertTrue(events.toString(), "open_page_you_not_got_reward_back" in events)
        assertDismissed(home.get())
    }

    @Test
    fun welcomeAppliesTheServersConfigAndEventsCarryUserAndDevice() {
        // There is no configure() call here, so every value below must come from the server's
        // config reply.
        val welcome = build(WelcomeActivity::class.java).setup().get()
        waitFor("config reply") { welcome.configReady }
        val device = SPUtils.getInstance().getString("deviceId")
        // The welcome flow saves its device id in SPUtils, and the server records the user it
        // created for each device.
        val user = server.userIds()[device]
        assertNotNull(user)
        assertEquals(user, AdSessionState.userId)
        assertEquals("stand-in-app-open", AdSessionState.adIds[1])
        assertEquals(2, AdSessionState.detailsOpenThreshold)
        val game = GameModelCopy(id = 4040)
        // The configured bases come from the server, and the game id is added as the id parameter.
        assertEquals(server.baseUrl() + "play/game.html?id=4040", AdSessionState.buildGameUrl(game, false))
        assertEquals(server.baseUrl() + "play/details.html?id=4040", AdSessionState.buildGameUrl(game, true))
        assertNull(AdSessionState.buildGameUrl(null, false))

        // 11 seconds of looper time take the welcome count-down past its end, so Home starts and
        // the missed app-open ad is reported.
        idleFor(11)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        waitFor("events") { server.events().any { it.eventName() == "welcome_open_not_show" } }
        // Reported events carry the device id, and after the config reply they also carry the user
        // id.
        assertEquals(device, server.events().single { it.eventName().startsWith("config_time_succ_") }.deviceId())
        val notShown = server.events().single { it.eventName() == "welcome_open_not_show" }
        assertEquals(listOf(user, device), listOf(notShown.userId(), notShown.deviceId()))
    }

    @Test
    fun welcomeGoesHomeWhenTheConfigServerFails() {
        // Every request now fails, so the config stores no ad unit ids.
        server.setFailing(true)
        val welcome = build(WelcomeActivity::class.java).setup().get()
        waitFor("config failure") { welcome.configReady }
        assertTrue(AdSessionState.adIds.isEmpty())
        // The failed config step is tracked once, under the config_time_err2_ prefix.
        assertEquals(1, tracked.count { it.startsWith("config_time_err2_") })
        idleFor(11)
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The config time is reported once only.
        val again = build(WelcomeActivity::class.java).setup().get()
        // The second screen's config request fails as well.
        waitFor("second config failure") { again.configReady }
        assertEquals(1, tracked.count { it.startsWith("config_time_") })
    }

    @Test
    fun appApisParseIntoBaseBeanAndBadRepliesReachOnHttpFail() {
        // Successes and failures are collected in arrival order, so the index tells which request
        // answered.
        val replies = mutableListOf<Any?>()
        val listener = object : OnHttpListener<BaseBean<MutableList<GameModel>>> {
            override fun onHttpSuccess(result: BaseBean<MutableList<GameModel>>?) { replies += result }
            override fun onHttpFail(throwable: Throwable?) { replies += throwable }
        }
        // A request with parentId 4038 asks for that parent's games, and the shipped catalogue
        // holds four of them.
        EasyHttp.get(this).api(GameApi(parentId = 4038)).request(listener)
        waitFor("games") { replies.size == 1 }
        val games = (replies[0] as BaseBean<*>).data as List<*>
        assertEquals(4, games.size)
        assertTrue(games.all { (it as GameModel).parentId == 4038L })

        // The id is a string where a number is expected. Gson fails on it, and RequestHandler
        // turns the failure into DataException.
        serve("""{"games":[{"id":"four","parentId":4027,"sort":1}]}""")
        EasyHttp.get(this).api(GameApi()).request(listener)
        waitFor("bad reply") { replies.size == 2 }
        assertTrue(replies[1].toString(), replies[1] is DataException)
    }
}
