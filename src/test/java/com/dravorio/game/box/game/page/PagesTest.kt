/*
 * Exercises the privacy/terms page and the feedback form. Each test builds the activity and drives
 * its buttons or the back key. It then checks the loaded URL, the native ad container, toasts,
 * finishing, and the page events SolarEngineManager tracked, in order. The isPrivacy extra picks
 * the page, and each page type's first-visit event fires only once. The expected event lists
 * therefore depend on the order in which pages are opened within a test.
 */
package com.dravorio.game.box.game.page

import android.content.Intent
import android.view.ViewGroup
import com.dravorio.game.box.game.AppTest
import com.dravorio.game.box.game.page.feedback.FeedbackActivity
import com.dravorio.game.box.game.page.privacy.PrivacyActivity
import com.dravorio.game.box.game.page.privacy.PrivacyWebViewClient
import com.dravorio.game.box.game.utils.EventReporter
import com.google.android.gms.ads.StandIn
import com.reyun.solar.engine.SolarEngineManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PagesTest : AppTest() {
    private fun events() = SolarEngineManager.getInstance().trackedEvents

    /**
     * A null argument leaves the extra out entirely, which checks the default page.
     */
    private fun privacy(isPrivacy: Int?) = build(PrivacyActivity::class.java,
        Intent(app, PrivacyActivity::class.java).apply { isPrivacy?.let { putExtra("isPrivacy", it) } }).setup()

    @Test
    fun privacyAndTermsPagesLoadTheirPageFillTheAdAndReportOpenAndBack() {
        configure()
        val controller = privacy(null)
        val page = controller.get()
        // With no extra, the privacy document is loaded.
        assertEquals("https://www.policy-pages.example/privacy.html", shadowOf(page.binding.web).lastLoadedUrl)
        assertTrue(page.binding.web.webViewClient is PrivacyWebViewClient)
        val ad = page.binding.toolbarReturnRel
        waitFor("native ad shown") { ad.childCount == 1 }
        // A shown native ad sets its container to 200dp.
        assertEquals(EventReporter.dpToPx(page, 200f), ad.layoutParams.height)
        // The shown ad is used up: back on screen a new load is made, and a failed one wraps the container.
        StandIn.failNextLoads(StandIn.Format.NATIVE, 1)
        // Pause and resume request a new native ad; the armed failure makes that load fail, and
        // the container falls back to wrap_content.
        controller.pause().resume()
        idle()
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ad.layoutParams.height)
        page.binding.returnIcon.performClick()
        assertTrue(page.isFinishing)

        val again = privacy(0).get()
        // The system back key finishes the page and reports the same back event as the return
        // icon.
        again.onBackPressed()
        assertTrue(again.isFinishing)
        // Any value but 0 is the terms page; the first-visit event comes once per install.
        val terms = privacy(1).get()
        assertEquals("https://www.policy-pages.example/terms.html", shadowOf(terms.binding.web).lastLoadedUrl)
        terms.binding.returnIcon.performClick()
        // Any non-zero value, 7 here, still opens terms, and its back key adds the last
        // terms_page_back.
        privacy(7).get().onBackPressed()
        // For each page type the first open tracks "_first" and later opens the plain name, each
        // followed by its back event.
        assertEquals(listOf("privacy_page_first", "privacy_page_back", "privacy_page", "privacy_page_back",
            "terms_page_first", "terms_page_back", "terms_page", "terms_page_back"),
            events().filter { it.startsWith("privacy_") || it.startsWith("terms_") })
    }

    @Test
    fun feedbackFormFocusesFieldsChecksTheDescriptionAndReportsOpenAndBack() {
        val form = build(FeedbackActivity::class.java).setup().get()
        val b = form.binding
        listOf(b.feedbackContactsLin to b.feedbackContactsEdit, b.feedbackDescriptionLin to b.feedbackDescriptionEdit,
            b.feedbackContactsEdit to b.feedbackContactsEdit, b.feedbackDescriptionEdit to b.feedbackDescriptionEdit)
            .forEach { (tap, field) ->
                tap.performClick()
                // Tapping a row or its field gives the field focus.
                assertTrue(field.isFocused)
            }
        // Fills both fields, submits and returns the latest toast text; the contact stays fixed so
        // that only the description is under test.
        fun submit(text: String): String {
            b.feedbackDescriptionEdit.setText(text)
            b.feedbackContactsEdit.setText("me@example.com")
            b.feedbackSubmitClick.performClick()
            idle()
            return ShadowToast.getTextOfLatestToast()
        }
        assertEquals("Cannot be empty!", submit(""))
        // Whitespace alone counts as empty, so the description is trimmed before the check.
        assertEquals("Cannot be empty!", submit("   "))
        // 300 characters is already over the limit, and the rejected text stays in the field.
        assertEquals("The characters exceed the limit, please keep it within 300!", submit("x".repeat(300)))
        assertEquals("x".repeat(300), b.feedbackDescriptionEdit.text.toString())
        // 299 characters padded with spaces pass, so length is measured after trimming, and 299 is
        // the longest description accepted.
        assertEquals("Submit successfully!", submit(" " + "x".repeat(299) + " "))
        // A successful submit clears both fields.
        assertEquals("", b.feedbackDescriptionEdit.text.toString() + b.feedbackContactsEdit.text)
        b.feedbackReturnClick.performClick()
        assertTrue(form.isFinishing)

        val again = build(FeedbackActivity::class.java).setup().get()
        again.onBackPressed()
        assertTrue(again.isFinishing)
        assertEquals(listOf("feedback_page_first", "feedback_page_back", "feedback_page", "feedback_page_back"),
            events().filter { it.startsWith("feedback") })
    }
}
