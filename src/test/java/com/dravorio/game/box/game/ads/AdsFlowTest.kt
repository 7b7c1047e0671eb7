/*
 * Drives the app's ad managers through load, show, click and close, and checks two records: the
 * callbacks written to log and the event names SolarEngineManager tracked. Every listener object
 * below appends to the one shared log, so each assertion reads the exact interleaving of callbacks
 * across managers and ad sequences. StandIn.failNextLoads arms load failures per format before a
 * load is requested. Callbacks and listeners must be set before the load or show they should
 * observe, and a finished show drops its listener, so a later show has to set it again.
 */
package com.dravorio.game.box.game.ads

import adlisteners.AdCallback
import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dravorio.game.box.game.AppTest
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.ads.google.BannerAdUtils
import com.dravorio.game.box.game.ads.google.NativeAdManager
import com.dravorio.game.box.game.ads.google.manager.AdLoadCallback
import com.dravorio.game.box.game.ads.google.manager.RewardAdListener
import com.dravorio.game.box.game.page.feedback.FeedbackActivity
import com.dravorio.game.box.game.page.welcome.WelcomeActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.StandIn.Format
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.UserMessagingPlatform
import com.reyun.solar.engine.SolarEngineManager
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import session.AdSessionState

class AdsFlowTest : AppTest() {
    /**
     * Shared by every listener below, so one list records the order of load, show and sequence
     * callbacks; JUnit builds a new test instance per test, so each test starts with it empty.
     */
    private val log = mutableListOf<String>()
    /**
     * Runs from onAdShowedFullScreenContent, so a test can try a second show while the first is on
     * screen; the default does nothing.
     */
    private var whileShowing: () -> Unit = {}
    /**
     * The placement name passed to a show becomes the event prefix: showInterstitial with "t"
     * tracks "t_inter_show".
     */
    private fun tracked(prefix: String) = SolarEngineManager.getInstance().trackedEvents.filter { it.startsWith(prefix) }

    /** A screen's listener on a full-screen ad manager. */
    private val screen = object : AdsManager.AdListener {
        // whileShowing runs after the log entry, so anything it triggers is logged between
        // "showed" and "dismissed".
        override fun onAdShowedFullScreenContent() { log += "showed"; whileShowing() }
        override fun onAdShown() {}
        override fun onAdImpression() {}
        override fun onAdClicked() { log += "clicked" }
        override fun onAdDismissed() { log += "dismissed" }
        override fun onAdFailedToShow() { log += "failedToShow" }
    }

    private val loads = object : AdsManager.LoadCallback {
        override fun onAdLoaded() { log += "loaded" }
        override fun onAdFailedToLoad(error: LoadAdError) { log += "loadFailed" }
    }

    private val nativeLoads = object : NativeAdManager.LoadCallback {
        override fun onAdLoaded() { log += "loaded" }
        override fun onAdFailedToLoad(error: String) { log += "loadFailed" }
    }

    /** An ad sequence's callback, as the game page hands it to AdLoadCallback and the listeners. */
    private val sequence = object : AdCallback {
        override fun onShowed() { log += "showed" }
        override fun onShowFailed(message: String?) { log += "showFailed" }
        override fun onClosed(rewarded: Boolean) { log += "closed:$rewarded" }
        override fun onRewardClosed(rewarded: Boolean) { log += "rewardClosed:$rewarded" }
    }

    /** A started, resumed screen of the app: in the foreground and on top, as every show needs. */
    private fun host(): Activity = build(FeedbackActivity::class.java).setup().get()

    @Test
    fun welcomeLoadsTheFullScreenAdsAndReportsItsEventEvenWhenConsentFails() {
        // One consent update fails, and the welcome screen must still load both full-screen ads
        // and report its event.
        UserMessagingPlatform.failNextUpdates(1)
        val welcome = build(WelcomeActivity::class.java).setup().get()
        // Config and both ads must be ready before the second WelcomeActivity is built, so that
        // its visit is the repeat one.
        waitFor("config and the welcome ads") { welcome.configReady && AdsManager.interstitialAd != null && AdsManager.appOpenAd != null }
        // The first launch tracks welcome_page_first and every later launch tracks welcome_page,
        // so this second build supplies the other name.
        build(WelcomeActivity::class.java).setup()
        // Counts events on the server as well, so both launches' reports were delivered and not
        // only tracked locally.
        waitFor("both welcome events on the server") { server.events().count { it.eventName().startsWith("welcome_page") } == 2 }
        assertEquals(listOf("welcome_page_first", "welcome_page"), tracked("welcome_page"))
    }

    @Test
    fun interstitialShowsOnceToItsListenersThenReloads() {
        configure()
        val activity = host()
        // Set before loadInterstitial so that "loaded" is the first log entry.
        AdsManager.interstitialManager.setLoadCallback(loads)
        AdsManager.interstitialManager.loadInterstitial(activity)
        waitFor("interstitial") { AdsManager.interstitialAd != null }
        val ad = AdsManager.interstitialAd!!
        AdsManager.interstitialManager.setAdListener(screen)
        AdsManager.showInterstitial(activity, "t")
        // The click goes straight into the callback the show installed on the ad; the expected log
        // has "clicked" before "showed", so this direct call runs ahead of the show's own queued
        // callbacks.
        ad.fullScreenContentCallback!!.onAdClicked()
        // Dismissal starts a new load; assertNotSame shows the interstitial was replaced rather
        // than kept.
        waitFor("the next interstitial") { AdsManager.interstitialAd != null }
        assertNotSame(ad, AdsManager.interstitialAd)
        assertEquals(listOf("loaded", "clicked", "showed", "dismissed"), log)
        assertEquals(listOf("t_inter_clicked", "t_inter_show", "t_inter_closed"), tracked("t_"))
        // The finished show's listener is dropped: the next show does not reach it.
        AdsManager.showInterstitial(activity, "t")
        idle()
        // Still the four earlier entries: the second show reaches no listener.
        assertEquals(4, log.size)
    }

    @Test
    fun rewardedShowGrantsTheReward() {
        configure()
        val activity = host()
        AdsManager.rewardedManager.loadRewarded(activity)
        waitFor("rewarded ad") { AdsManager.rewardedAd != null }
        // Pairs the sequence callback with a fresh BooleanRef; the close comes back as
        // onRewardClosed(true), so the reward was granted.
        AdsManager.rewardedManager.listener = RewardAdListener(sequence, Ref.BooleanRef())
        AdsManager.rewardedManager.showRewarded(activity, "t")
        idle()
        assertEquals(listOf("showed", "rewardClosed:true"), log)
        assertEquals(listOf("t_reward_show", "t_reward_closed"), tracked("t_"))
        // A shown rewarded ad is used up, and rewardedAd is cleared.
        assertNull(AdsManager.rewardedAd)
    }

    @Test
    fun appOpenShowsOnceNotWhileActiveAndItsPaidEventSetsTheCurrencyOnce() {
        configure()
        val activity = host()
        AdsManager.appOpenManager.loadAppOpen(activity)
        waitFor("app-open ad") { AdsManager.appOpenAd != null }
        val ad = AdsManager.appOpenAd
        // Tries a second app-open show from inside the first one's showed callback; the log below
        // has only one "showed", so a show is refused while another is active.
        whileShowing = { AdsManager.showAppOpen(activity, "t") }
        AdsManager.appOpenManager.setAdListener(screen)
        AdsManager.showAppOpen(activity, "t")
        waitFor("the next app-open ad") { AdsManager.appOpenAd != null }
        assertNotSame(ad, AdsManager.appOpenAd)
        assertEquals(listOf("showed", "dismissed"), log)
        assertEquals(listOf("t_open_show", "t_open_closed"), tracked("t_"))
        // The first show's paid event stored the currency in AdSessionState and in SPUtils under
        // "currency".
        assertEquals("USD", AdSessionState.currency)
        assertEquals("USD", SPUtils.getInstance().getString("currency"))
        // Once dismissed it shows again; its paid event no longer stores the currency.
        SPUtils.getInstance().remove("currency")
        // Set again because the dismissed show dropped the earlier listener.
        AdsManager.appOpenManager.setAdListener(screen)
        AdsManager.showAppOpen(activity, "t")
        idle()
        assertEquals(listOf("showed", "dismissed", "showed", "dismissed"), log)
        assertFalse(SPUtils.getInstance().contains("currency"))
    }

    @Test
    fun bannerLoadsIntoItsContainer() {
        configure()
        val activity = host()
        val container = RelativeLayout(activity)
        val banner = BannerAdUtils()
        banner.loadBanner(activity, container)
        idle()
        val view = container.getChildAt(0) as AdView
        assertEquals("unit-0", view.adUnitId)
        // A successful load leaves the banner active; a failed load in another test clears this
        // flag.
        assertTrue(banner.isActive)
        // A click on the banner view is tracked after its show event.
        view.performClick()
        assertEquals(listOf("ads_banner_show", "ads_banner_click"), tracked("ads_banner"))
    }

    @Test
    fun nativeAdIsStoredThenBoundIntoItsCard() {
        configure()
        val activity = host()
        val manager = NativeAdManager()
        manager.setLoadCallback(nativeLoads)
        manager.loadNativeAd(activity)
        waitFor("native ad") { manager.nativeAd != null }
        val container = RelativeLayout(activity)
        // Takes the stored ad and binds it into a NativeAdView, which becomes the container's
        // first child.
        manager.showNativeAd(activity, container)
        idle()
        val card = container.getChildAt(0) as NativeAdView
        assertEquals("Stand-in ad", card.findViewById<TextView>(R.id.ding_primary)!!.text)
        assertEquals("Open", card.findViewById<TextView>(R.id.ding_cta)!!.text)
        // A headline tap counts as the ad's click, which is tracked; the load callback has no
        // click hook, so log holds only "loaded".
        card.headlineView!!.performClick()
        assertEquals(listOf("loaded"), log)
        // Binding uses the ad up, so nativeAd is cleared; its paid event has already set the
        // currency.
        assertNull(manager.nativeAd)
        assertEquals("USD", AdSessionState.currency)
        assertEquals(listOf("ads_native_show", "ads_native_click"), tracked("ads_native"))
    }

    @Test
    fun failedLoadsClearTheAdAndTheNextRequestLoadsAgain() {
        configure()
        val activity = host()
        // One armed failure: this load reports loadFailed and leaves interstitialAd null.
        StandIn.failNextLoads(Format.INTERSTITIAL, 1)
        AdsManager.interstitialManager.setLoadCallback(loads)
        AdsManager.interstitialManager.loadInterstitial(activity)
        idle()
        AdsManager.interstitialManager.setAdListener(screen)
        // With no ad loaded, the show fails (the first "failedToShow") and, as the wait below
        // shows, a new load is requested.
        AdsManager.showInterstitial(activity, "t")
        waitFor("the interstitial loaded by the show") { AdsManager.interstitialAd != null }
        // A show for a screen that is not on top is refused; the ad stays.
        host()
        AdsManager.interstitialManager.setAdListener(screen)
        // A show for the covered activity is refused with "failedToShow", and the loaded ad is
        // kept.
        AdsManager.showInterstitial(activity, "t")
        idle()
        assertEquals(listOf("loadFailed", "failedToShow", "failedToShow"), log)
        // Neither refused show tracked a "t_" event.
        assertTrue(tracked("t_").isEmpty())
        // A failed banner ends its load, so a retry goes out.
        StandIn.failNextLoads(Format.BANNER, 1)
        val container = RelativeLayout(activity)
        val banner = BannerAdUtils()
        banner.loadBanner(activity, container)
        idle()
        // A failed load ends the banner's load, so isActive is false and the next loadBanner sends
        // a new request rather than being skipped.
        assertFalse(banner.isActive)
        banner.loadBanner(activity, container)
        idle()
        assertTrue(banner.isActive)
        // ads_banner_error comes from the failed load and ads_banner_show from the retry.
        assertEquals(listOf("ads_banner_error", "ads_banner_show"), tracked("ads_banner"))
        StandIn.failNextLoads(Format.NATIVE, 1)
        // Cleared so that the native load's single entry can be checked on its own.
        log.clear()
        val native = NativeAdManager()
        native.setLoadCallback(nativeLoads)
        native.loadNativeAd(activity)
        idle()
        assertEquals(listOf("loadFailed"), log)
        assertNull(native.nativeAd)
    }

    @Test
    fun aFailedLoadInASequenceFallsBackToTheOtherFormatAndEnds() {
        configure()
        val activity = host()
        // Reward first, both formats failing: one failure reported, no further loads.
        StandIn.failNextLoads(Format.REWARDED, 1)
        StandIn.failNextLoads(Format.INTERSTITIAL, 1)
        // A sequence starting with the rewarded ad: its failed load falls back to an interstitial
        // load, which also fails, so the sequence ends with exactly one showFailed and no further
        // load.
        AdsManager.rewardedManager.loadCallback = AdLoadCallback(activity, "t", sequence, 2)
        AdsManager.rewardedManager.loadRewarded(activity)
        idle()
        assertEquals(listOf("showFailed"), log)
        // Interstitial first: its failed load shows a rewarded ad, whose reward is told on close.
        StandIn.failNextLoads(Format.INTERSTITIAL, 1)
        AdsManager.interstitialManager.loadCallback = AdLoadCallback(activity, "t", sequence, 4)
        // The interstitial fails, and the fallback shows a rewarded ad, which adds "showed" and
        // "rewardClosed:true".
        AdsManager.interstitialManager.loadInterstitial(activity)
        idle()
        // Reward first: its failed load shows an interstitial, told as a close.
        StandIn.failNextLoads(Format.REWARDED, 1)
        AdsManager.rewardedManager.loadCallback = AdLoadCallback(activity, "t", sequence, 2)
        AdsManager.rewardedManager.loadRewarded(activity)
        idle()
        // In order: the first sequence's single failure, the rewarded fallback closed with its
        // reward, and the interstitial fallback reported through onClosed(true).
        assertEquals(listOf("showFailed", "showed", "rewardClosed:true", "showed", "closed:true"), log)
    }
}
