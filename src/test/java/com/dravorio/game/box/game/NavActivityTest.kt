/*
 * Tests NavActivity against the ApiServer catalogue: the visible home fragment beside a hidden
 * second fragment, the order of the recommendation list and its spacers, the banner request and
 * its image, and the saved tab index. It also checks the screens that the drawer rows open.
 */
package com.dravorio.game.box.game

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.game.box.game.http.model.game.GameModel
import com.dravorio.game.box.game.page.feedback.FeedbackActivity
import com.dravorio.game.box.game.page.privacy.PrivacyActivity
import com.drake.brv.BindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NavActivityTest : AppTest() {
    @Test
    fun navShowsHomeFragmentWithBannerAndOrderedListAndKeepsItsIndex() {
        val controller = build(NavActivity::class.java).setup()
        val nav = controller.get()
        // The fragments are looked up by tag. Home must be added and visible, and the other
        // fragment added but hidden.
        val (home, other) = listOf("HomeFragment", "AFragment").map { nav.supportFragmentManager.findFragmentByTag(it)!! }
        assertTrue(home.isAdded && !home.isHidden && other.isAdded && other.isHidden)

        val adapter = home.requireView().findViewById<RecyclerView>(R.id.homeRecommendRv).adapter as BindingAdapter
        // models stays null until the game list reply has been bound.
        waitFor("list") { adapter.models != null }
        // Sorted reply: "01" games, then "00" games; spacers (id 0) went in at 5 and 10, then "01" moved first.
        assertEquals(listOf(4040L, 4042, 4044, 4050, 4047, 4053, 0, 4043, 4046, 4041, 0, 4048, 4049, 4052, 4045, 4054, 4051),
            adapter.models!!.map { (it as GameModel).id })
        // 15 games plus the two spacers.
        assertEquals(17, adapter.itemCount)
        // The banner request asks for one game under 4038; its wide image is then fetched.
        assertTrue(server.requests().any { it.params["parentId"] == "4038" && it.params["pageSize"] == "1" })
        waitFor("banner image") { server.requests().any { it.path == "img/4060h.png" } }

        val state = Bundle()
        controller.saveInstanceState(state)
        // The tab index is saved under curIndex. The default -1 tells a missing key apart from
        // index 0.
        assertEquals(0, state.getInt("curIndex", -1))
    }

    @Test
    fun drawerRowsOpenPrivacyTermsAndFeedback() {
        val drawer = build(NavActivity::class.java).setup().get().binding.layoutDrawer
        // Both rows open PrivacyActivity; the isPrivacy extra is 0 for the privacy row and 1 for
        // the terms row.
        listOf(drawer.drawerPrivacyClick to 0, drawer.drawerTermsClick to 1).forEach { (row, isPrivacy) ->
            row.performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(PrivacyActivity::class.java.name, started.component!!.className)
            assertEquals(isPrivacy, started.getIntExtra("isPrivacy", -1))
        }
        drawer.drawerFeedbackClick.performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Each click started exactly one screen, so no started intent is left in the queue.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
