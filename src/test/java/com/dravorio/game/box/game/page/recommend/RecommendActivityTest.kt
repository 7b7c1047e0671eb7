/*
 * Runs RecommendActivity under Robolectric against the test server that AppTest provides. It
 * checks the grid request and its games, the banner game with its image and two ads, card and
 * banner clicks, the back button with its interstitial threshold, and the empty state. Each test
 * reads the page's binding, the requests and events the server recorded, AdSessionState and the
 * shadow application's queue of started activities. open and waitForStart bundle the common steps:
 * configuring and going online before the activity is built, then waiting for the loaded grid or
 * for a launched intent. Events, images and launches are awaited with waitFor rather than asserted
 * at once.
 */
package com.dravorio.game.box.game.page.recommend

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.dravorio.game.box.game.AppTest
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.ads.google.AdsManager
import com.dravorio.game.box.game.bean.GameModelCopy
import com.dravorio.game.box.game.page.details.DetailsActivity
import com.dravorio.game.box.game.page.game.GameActivity
import com.drake.statelayout.StateLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import session.AdSessionState
import java.math.BigInteger
import java.security.MessageDigest
import java.time.Duration

class RecommendActivityTest : AppTest() {
    /**
     * configure and setOnline run before build so the page's first request already sees them. The
     * page is returned only after waitFor has seen recommendRvState.loaded, so callers may read
     * recommendList and selectedGame at once.
     */
    private fun open(): RecommendActivity {
        configure()
        setOnline(true)
        val page = build(RecommendActivity::class.java).setup().get()
        waitFor("the grid") { page.binding.recommendRvState.loaded }
        return page
    }

    /**
     * Only the event names are kept, so tests check them with in, containsAll or a sorted
     * comparison rather than by position.
     */
    private fun events() = server.events().map { it.eventName }

    /**
     * The peek leaves the intent queued while polling. nextStartedActivity then removes it, so a
     * later check of the queue sees only launches made after this one.
     */
    private fun waitForStart(what: String): Intent {
        waitFor(what) { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Reads the extra with the typed getParcelableExtra; the !! makes a launch without a
     * "gameModel" extra fail the test here.
     */
    private fun game(intent: Intent) = intent.getParcelableExtra("gameModel", GameModelCopy::class.java)!!

    @Test
    fun gridAndBannerGameFromTheServerAdsAndATapOpeningDetailsOrToastingOffline() {
        configure()
        setOnline(true)
        // Only create runs here, so the loading state can be checked before start and resume.
        val controller = build(RecommendActivity::class.java).create()
        val page = controller.get()
        val b = page.binding
        assertEquals(View.GONE, b.recommendRv.visibility) // loading: the reply waits for the main looper
        controller.start().resume().visible()
        waitFor("the grid") { b.recommendRvState.loaded }
        // single fails the test unless the list path was requested exactly once.
        val list = server.requests().single { it.path == "v2/game/category/list3" }.params
        assertEquals(listOf("4027", "100", "1"), listOf(list["parentId"], list["pageSize"], list["pageNumber"]))
        // The ids are compared as sets, so grid order is not asserted. 4041 to 4054 are 14 games,
        // which matches the adapter count below. 4040 is kept out of the grid as the banner's
        // selectedGame.
        assertEquals((4041L..4054L).toSet(), page.recommendList.map { it.id }.toSet())
        assertEquals(14, b.recommendRv.adapter!!.itemCount)
        assertEquals(2, (b.recommendRv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.VISIBLE, b.recommendRv.visibility)
        assertEquals(4040L, page.selectedGame!!.id)
        // Each poll advances the main looper by 20 ms so delayed work can run. The banner must
        // hold a decoded BitmapDrawable, and each ad container must hold exactly one view.
        waitFor("the banner image and both ads") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            b.recommendBannerTopImg.drawable is BitmapDrawable && b.recommendAdNativeTopContainer.childCount == 1 &&
                b.recommendAdBannerEndContainer.childCount == 1
        }
        // The image path is built from the banner game's id, 4040.
        assertTrue(server.requests().any { it.path == "img/4040h.png" })
        waitFor("the page event") { "recommend_page_first" in events() }

        // The RecyclerView makes no child views until it is measured and laid out, so this is done
        // by hand at 1080 by 1920. The child at index 1 is paired with recommendList[1] below.
        b.recommendRv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY))
        b.recommendRv.layout(0, 0, 1080, 1920)
        val card = b.recommendRv.getChildAt(1).findViewById<View>(R.id.layoutHomeRecommendCv)
        card.performClick()
        val details = waitForStart("the details screen")
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals(page.recommendList[1].id, game(details).id)
        // Opening details also records the tapped game's details page, base URL plus
        // play/details.html?id=, as the current game URL.
        assertEquals(server.baseUrl() + "play/details.html?id=" + page.recommendList[1].id, AdSessionState.currentGameUrl)

        // Offline, the same card must not launch anything. It shows a toast instead, whose text is
        // read from the message view of the toast.
        setOnline(false)
        card.performClick()
        waitFor("the offline toast") {
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text == "Please check your network status!"
        }
        // The details intent was already taken off the queue, so null here proves the offline
        // click started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun bannerWithForwardUrlOpensTheSignedLinkOutside() {
        val page = open()
        page.binding.recommendBannerTopContainer.performClick()
        val view = waitForStart("the forward link")
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Group 1 is the URL through ts=digits, group 2 those digits and group 3 the sign after
        // &sign=.
        val link = Regex("(.*\\?ts=(\\d+))&sign=(.*)").matchEntire(view.dataString!!)!!.groupValues
        // substringBefore drops the query, leaving the banner game's own page, play/4040.html.
        assertEquals(server.baseUrl() + "play/4040.html", link[1].substringBefore('?'))
        // The sign must be the lowercase hex MD5 of the URL through ts followed by the ts value
        // again: for a link ending ?ts=5 the hashed text ends ?ts=55. BigInteger(1, …) reads the
        // digest as positive, and %032x keeps its leading zeros.
        val md5 = MessageDigest.getInstance("MD5").digest((link[1] + link[2]).toByteArray())
        assertEquals(String.format("%032x", BigInteger(1, md5)), link[3])
        // Even when the link opens outside the app, the current game URL is set to the details
        // page of 4040.
        assertEquals(server.baseUrl() + "play/details.html?id=4040", AdSessionState.currentGameUrl)
        assertNull(page.loadingPopup) // no interstitial on this path
        waitFor("the click event") { "recommend_banner_click" in events() }
    }

    @Test
    fun bannerWithoutForwardUrlShowsTheInterstitialThenOpensTheGame() {
        val page = open()
        // A blank forwardUrl sends the banner click down the interstitial path; copy keeps id
        // 4040.
        page.selectedGame = page.selectedGame!!.copy(forwardUrl = "")
        page.binding.homeBannerClick.performClick()
        val intent = waitForStart("the game screen")
        assertEquals(GameActivity::class.java.name, intent.component!!.className)
        assertEquals(4040L, game(intent).id)
        // Exactly one interstitial was shown before the game screen started.
        assertEquals(1, AdSessionState.showCount)
        // The loading popup exists on this path, unlike on the forward-link path, and is hidden
        // again once the game opens.
        assertFalse(page.loadingPopup!!.isShow)
        waitFor("the ad events") {
            events().containsAll(listOf("recommend_banner_click", "recommend_banner_4040_inter_show", "recommend_banner_4040_inter_closed"))
        }
    }

    @Test
    fun backBelowTheThresholdCountsAndLeavesAndAtItShowsTheInterstitial() {
        // With the threshold at 1, the first back only counts and leaves, and the second page's
        // back reaches the threshold.
        AdSessionState.adBackThreshold = 1
        val first = open()
        first.binding.recommendReturnIconClick.performClick()
        assertTrue(first.isFinishing)
        assertEquals(1, AdSessionState.adBackCount)
        waitFor("the back event") { "recommend_page_back" in events() }

        val second = open()
        // The interstitial is loaded with the second page and awaited, so the back press finds a
        // ready ad.
        AdsManager.interstitialManager.loadInterstitial(second)
        waitFor("a loaded interstitial") { AdsManager.interstitialAd != null }
        second.onBackPressed()
        assertFalse(second.isFinishing) // the page waits for the ad
        // The first open logs recommend_page_first and the second only recommend_page. Each page
        // logs one recommend_page_back.
        val expected = listOf("recommend_page_first", "recommend_page_back", "recommend_page", "rcmd_back_inter_show", "rcmd_back_inter_closed", "recommend_page_back")
        waitFor("the interstitial and the second back event") {
            // Other events are filtered out, and both sides are sorted, so order is ignored but
            // counts are not: recommend_page_back must appear exactly twice.
            events().filter { it.startsWith("rec") || it.startsWith("rcmd") }.sorted() == expected.sorted()
        }
        assertTrue(second.isFinishing)
        // After the ad was shown, the back count still reads 1.
        assertEquals(1, AdSessionState.adBackCount)
    }

    @Test
    fun serverFailureOrAnEmptyListLeavesTheEmptyState() {
        configure()
        // Every server request fails from here, so the list never arrives.
        server.setFailing(true)
        val page = build(RecommendActivity::class.java).setup().get()
        val state = page.binding.recommendRvState
        // content, then the loading view, then the empty view
        fun emptyShown(state: StateLayout) = state.childCount == 3 && state.getChildAt(2).visibility == View.VISIBLE
        waitFor("the empty state") { emptyShown(state) }
        // Both the list and the loading view must be hidden behind the empty view.
        assertEquals(listOf(View.GONE, View.GONE), listOf(page.binding.recommendRv.visibility, state.getChildAt(1).visibility))
        assertFalse(state.loaded)
        assertTrue(page.recommendList.isEmpty())
        assertNull(page.selectedGame)

        // The page built next receives this single-game reply and must also end in the empty view.
        serve("""{"games":[{"id":1,"parentId":1,"sort":1}]}""")
        val empty = build(RecommendActivity::class.java).setup().get().binding.recommendRvState
        waitFor("the empty state of an empty list") { emptyShown(empty) }
    }
}
