/*
 * Checks that the generated data-binding classes match the app's layouts. The launcher activity
 * exposes its bound progress view. Every layout in LayoutIdLookup inflates to its own
 * *BindingImpl, and that binding's view fields lie inside the layout's tree. Included layouts,
 * such as the drawer, bind their rows. Layouts are inflated through a theme wrapper so that the
 * theme attributes they use resolve.
 */
package com.dravorio.game.box.game.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dravorio.game.box.game.AppTest
import com.dravorio.game.box.game.LayoutIdLookup
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.page.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class BindingsTest : AppTest() {
    /**
     * A getter, so every use builds a new themed inflater over app.
     */
    private val inflater get() = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_Game_V4))

    @Test
    fun launcherFromTheManifestShowsItsPinnedViews() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = build(WelcomeActivity::class.java, intent).setup().get()
        // Pins the generated resource id value, so a change to it fails here.
        assertEquals(2131231576, R.id.welcomeProgress)
        assertSame(activity.binding.progressBar, activity.findViewById<View>(R.id.welcomeProgress))
    }

    /** Every layout of the lookup table inflates to its own binding, whose view fields are views of that layout. */
    @Test
    fun everyLayoutGetsItsBinding() {
        for ((key, layout) in LayoutIdLookup.layoutIds) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layout as Int, null, false)
            // A key such as "layout/activity_home_0" becomes "activity_home", which must match
            // ActivityHomeBindingImpl once underscores are removed and case is ignored.
            val name = (key as String).removePrefix("layout/").removeSuffix("_0")
            assertTrue(name, binding.javaClass.simpleName.lowercase() == name.replace("_", "") + "bindingimpl")
            // The root must map back to this binding, so inflation tagged the root view.
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            // The public view fields are declared on the generated abstract binding, the Impl's
            // superclass; only fields of a View type are walked.
            for (field in binding.javaClass.superclass.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }) {
                val view = field.get(binding) as View
                var parent: View = view
                while (parent !== binding.root) parent = parent.parent as View // fails off the layout's tree
            }
        }
    }

    @Test
    fun theDrawerIsIncludedWithItsRows() {
        val home: ActivityHomeBinding = DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false)
        val drawer = home.homeDrawerContent
        assertSame(home.homeDrawer, drawer.root.parent)
        assertEquals(R.id.drawerPrivacyClick, drawer.drawerPrivacyClick.id)
        assertEquals(R.id.drawerTermsClick, drawer.drawerTermsClick.id)
        assertEquals(R.id.drawerFeedbackClick, drawer.drawerFeedbackClick.id)
        val nav: ActivityNavBinding = DataBindingUtil.inflate(inflater, R.layout.activity_nav, null, false)
        assertNotNull(nav.layoutDrawer.drawerFeedbackClick)
        val item = LayoutHomeRecommendBinding.bind(inflater.inflate(R.layout.layout_home_recommend, null, false))
        // The recommend card's label include has the id layoutHomeRecommendClv but is exposed as
        // recommendLabel.
        assertEquals(R.id.layoutHomeRecommendClv, item.recommendLabel.id)
    }
}
