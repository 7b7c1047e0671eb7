/*
 * Covers the home screen against the game catalogue the test server returns. It checks how the
 * grid is built, ordered and decorated, how the banner game is kept apart, the loading, content
 * and empty states, and the privacy popup with its stored choice. It also checks which screen each
 * grid tap, banner tap, random click and drawer row starts. home() configures, goes online and
 * waits for a filled grid. started() takes the next started intent, so each navigation can be
 * asserted in turn. Events are checked on the server, so they must have been reported there and
 * not only tracked.
 */
package com.dravorio.game.box.game.page.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.dravorio.game.box.game.AppTest
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.databinding.LayoutHomeRecommendBinding
import com.dravorio.game.box.game.dialog.PrivacyPopup
import com.dravorio.game.box.game.page.details.DetailsActivity
import com.dravorio.game.box.game.page.game.GameActivity
import com.dravorio.game.box.game.page.feedback.FeedbackActivity
import com.dravorio.game.box.game.page.privacy.PrivacyActivity
import com.dravorio.game.box.game.page.recommend.RecommendActivity
import com.dravorio.game.box.game.utils.EventReporter
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.AdSessionState
import java.time.Duration

class HomeActivityTest : AppTest() {
    private fun launch() = build(HomeActivity::class.java).setup().get()

    private fun home(): HomeActivity {
        configure()
        setOnline(true)
        // Returns only after recommendList is non-empty, so callers can read the grid straight
        // away.
        return launch().also { home -> waitFor("grid") { home.recommendList.isNotEmpty() } }
    }

    private fun expectEvents(vararg names: String) = waitFor("events ${names.toList()}") {
        // containsAll ignores order and extra events; waiting also covers delivery to the server.
        server.events().map { it.eventName }.containsAll(names.toList())
    }

    private fun started(): Intent {
        waitFor("a started screen") { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent, so the next call waits for a new navigation.
        return shadowOf(app).nextStartedActivity
    }

    /** Asserts the details screen got [id] as its game and that it loads the URL Home built for it. */
    private fun assertDetailsOf(intent: Intent, id: Long) {
        assertEquals(DetailsActivity::class.java.name, intent.component!!.className)
        assertEquals(id, intent.getParcelableExtra("gameModel", GameModelCopy::class.java)!!.id)
        val url = server.baseUrl() + "play/details.html?id=$id"
        // Home records the URL it built in AdSessionState.currentGameUrl before the details screen
        // is started.
        assertEquals(url, AdSessionState.currentGameUrl)
        val details = build(DetailsActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(details.binding.detailsWeb).lastLoadedUrl)
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The PrivacyPopup is added to the decor view; the result is null when none is shown.
     */
    private fun popupOf(home: HomeActivity) = (home.window.decorView as ViewGroup).let { decor ->
        (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<PrivacyPopup>().firstOrNull()
    }

    private fun stateVisibilities(home: HomeActivity) = home.binding.homeRecommendRvState.let { s ->
        (0 until s.childCount).map { s.getChildAt(it).visibility }
    }

    @Test
    fun gridShowsTenGamesWithANativeSlotAndTheBannerGameApart() {
        val home = home()
        // Catalogue order by sort, 4040 taken out, the first ten kept, a native slot after five.
        assertEquals(listOf(4043L, 4042, 4046, 4041, 4048, 0, 4049, 4044, 4050, 4047, 4052),
            home.recommendList.map { if (it.isNative) 0 else it.id })
        // Game 4040 is kept out of the grid and shown as the banner game.
        assertEquals(4040L, home.bannerGame!!.id)
        assertEquals("More", home.binding.homeBannerText.text.toString())
        waitFor("banner image") { server.requests().any { it.path() == "img/4040h.png" } }
        // Loading was shown, then content: the grid is visible and the loading view hidden.
        assertEquals(listOf(View.VISIBLE, View.GONE), stateVisibilities(home))
        val rv = home.binding.homeRecommendRv
        idle()
        // Ten games and one native slot make eleven cards.
        assertEquals(11, rv.childCount)
        val first = LayoutHomeRecommendBinding.bind(rv.getChildAt(0))
        assertEquals("Play", first.recommendName.text.toString())
        assertEquals("HOT", first.recommendLabel.primaryText.text)
        val slot = LayoutHomeRecommendBinding.bind(rv.getChildAt(5))
        // The native slot uses the same card layout, with AD where game cards show HOT.
        assertEquals("AD", slot.recommendLabel.primaryText.text)
        waitFor("native ad in the slot") { slot.recommendInnerRel.childCount == 1 }
        // No space above the first card, 10dp above every other one.
        val manager = rv.layoutManager!!
        // Position 0 has no top decoration; positions 1 through 10 each get 10dp.
        assertEquals(0, manager.getTopDecorationHeight(rv.getChildAt(0)))
        (1..10).forEach { assertEquals(EventReporter.dpToPx(home, 10f), manager.getTopDecorationHeight(rv.getChildAt(it))) }
        // The banner ad and the native ad fill their containers.
        waitFor("ads") { home.binding.homeAdBanner.getChildAt(0) is AdView && home.binding.homeAdNativeContainer.childCount == 1 }
        assertEquals(EventReporter.dpToPx(home, 200f), home.binding.homeAdNativeContainer.layoutParams.height)
        expectEvents("home_page_first", "dialog_privacy_show")
    }

    @Test
    fun failedOrEmptyListShowsEmptyAndLeavesBannerAndRandomInert() {
        // The catalogue request fails, so the list stays empty.
        server.setFailing(true)
        configure()
        val home = launch()
        waitFor("empty state") { stateVisibilities(home) == listOf(View.GONE, View.GONE, View.VISIBLE) }
        assertTrue(home.recommendList.isEmpty())
        home.binding.homeBannerClick.performClick()
        home.binding.homeRandomGameIcon.performClick()
        idle()
        // With no games, banner and random taps start nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        // A reply with no game of this category ends in the empty state too.
        serve("""{"games":[{"id":1,"parentId":1,"sort":1}]}""")
        val empty = launch()
        waitFor("empty state of an empty list") { stateVisibilities(empty) == listOf(View.GONE, View.GONE, View.VISIBLE) }
    }

    @Test
    fun privacyPopupButtonsOpenThePagesAndCloseOrAcceptStoreTheChoice() {
        val popup = popupOf(home())!!
        // The privacy button passes isPrivacy 0 and the terms button passes 1.
        for ((button, isPrivacy) in listOf(R.id.popupPrivacyBtn to 0, R.id.popupPrivacyTermsBtn to 1)) {
            popup.findViewById<View>(button).performClick()
            val intent = started()
            assertEquals(PrivacyActivity::class.java.name, intent.component!!.className)
            assertEquals(isPrivacy, intent.getIntExtra("isPrivacy", -1))
        }
        assertTrue(popup.isShow)
        // Opening the pages stores no choice and leaves the popup up.
        assertFalse(SPUtils.getInstance().contains("isPrivacy"))
        popup.findViewById<View>(R.id.popupPrivacyClosed).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("isPrivacy"))
        // Close stores true and removes the popup from the window.
        assertNull(popup.parent)
        // Once the choice is stored the next visit shows no popup; without it, Accept stores it.
        assertNull(popupOf(launch()))
        SPUtils.getInstance().remove("isPrivacy")
        val again = popupOf(launch())!!
        again.findViewById<View>(R.id.popupPrivacyAcceptBtn).performClick()
        assertTrue(SPUtils.getInstance().getBoolean("isPrivacy"))
        assertFalse(again.isShow)
        expectEvents("dialog_privacy_privacy", "dialog_privacy_terms", "dialog_privacy_closed", "dialog_privacy_accept", "home_page")
    }

    @Test
    fun gridTapOpensDetailsWithTheBuiltUrlAndOfflineTapOnlyToasts() {
        val rv = home().binding.homeRecommendRv
        idle()
        // A tap on the native slot starts nothing, so the next started intent comes from the first
        // game card.
        rv.getChildAt(5).performClick() // the native slot
        rv.getChildAt(0).performClick()
        // 4043 is first in the grid order.
        assertDetailsOf(started(), 4043)
        setOnline(false)
        // Offline, a game card tap only shows a toast.
        rv.getChildAt(1).performClick()
        waitFor("toast") { toast() == "Please check your network status!" }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun bannerOpensTheGameAndEveryThirdRandomClickGoesThroughTheLoadingPath() {
        val home = home()
        home.binding.homeBannerClick.performClick()
        val game = started()
        assertEquals(GameActivity::class.java.name, game.component!!.className)
        assertEquals(4040L, game.getParcelableExtra("gameModel", GameModelCopy::class.java)!!.id)
        // The banner opens the game screen directly, yet the URL recorded is the details URL for
        // 4040.
        assertEquals(server.baseUrl() + "play/details.html?id=4040", AdSessionState.currentGameUrl)
        // Sets how often a random click takes the network-checked path; the clicks below count
        // against it.
        AdSessionState.randomInterval = 3
        val random = home.binding.homeRandomGameIcon
        random.performClick()
        val intent = started()
        val id = intent.getParcelableExtra("gameModel", GameModelCopy::class.java)!!.id
        // The random pick is one of the grid's games, never the native slot.
        assertTrue(home.recommendList.any { !it.isNative && it.id == id })
        assertDetailsOf(intent, id)
        // Every click counts: offline, the next two open a game directly, the third (count 3) takes
        // the checked path and only toasts.
        setOnline(false)
        repeat(2) {
            random.performClick()
            assertEquals(DetailsActivity::class.java.name, started().component!!.className)
        }
        random.performClick()
        waitFor("toast") { toast() == "Please check your network status!" }
        assertNull(shadowOf(app).nextStartedActivity)
        expectEvents("home_banner_click", "home_random_click")
    }

    @Test
    fun drawerRowsAndAllStartTheirScreens() {
        val home = home()
        home.binding.homeDrawerClick.performClick()
        repeat(50) { // the slide advances on each frame's computeScroll
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            home.binding.homeDrawer.computeScroll()
        }
        // After fifty 20ms frames the slide has finished and the drawer is open.
        assertTrue(home.binding.homeDrawer.isOpen)
        val drawer = home.binding.homeDrawerContent
        for ((row, screen, isPrivacy) in listOf(
            Triple(drawer.drawerPrivacyClick, PrivacyActivity::class.java, 0),
            Triple(drawer.drawerTermsClick, PrivacyActivity::class.java, 1),
            Triple(drawer.drawerFeedbackClick, FeedbackActivity::class.java, -1),
            Triple(home.binding.homeRecommendAllClick, RecommendActivity::class.java, -1))) {
            row.performClick()
            val intent = started()
            assertEquals(screen.name, intent.component!!.className)
            // -1 is the fallback for a missing extra, so the feedback and All screens must carry
            // no isPrivacy.
            assertEquals(isPrivacy, intent.getIntExtra("isPrivacy", -1))
        }
        expectEvents("home_drawer_click", "home_privacy_click", "home_terms_click", "home_feedback_click", "home_all_click")
    }
}
