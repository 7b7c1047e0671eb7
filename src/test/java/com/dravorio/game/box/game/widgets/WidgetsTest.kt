/*
 * Draws, measures and drives the app's custom views and list helpers in Robolectric, with native
 * graphics so that rendered pixels can be read back. Each test builds its view from attribute sets
 * made with Robolectric.buildAttributeSet, or from a RecyclerView fed by the Cells adapter. It
 * then passes the view through draw, which measures, lays out and renders it into a bitmap, and
 * checks pixels, measured sizes, decoration offsets or the scroll position after a synthetic drag.
 * The xxhdpi qualifier fixes the density at 3, so sizes in dp resources come out three times
 * larger in pixels.
 */
package com.dravorio.game.box.game.widgets

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dravorio.game.box.game.FullyStaggeredGridLayoutManager
import com.dravorio.game.box.game.R
import com.dravorio.game.box.game.page.home.SpaceItemDecoration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, qualifiers = "xxhdpi")
class WidgetsTest {
    /**
     * Wraps the application in the app theme so the theme attributes used by the views' styles
     * resolve without an Activity. Only the paging test needs a real Activity.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Game_V4)

    @Test
    fun labelIsDrawnWithItsTextOnTheChosenCorner() {
        // The app's banner style ("HOT" on #FFE53935); flags 1: top-right band, 6: bottom-left triangle.
        for ((flags, topRight) in listOf("1" to true, "6" to false)) {
            val attrs = Robolectric.buildAttributeSet().setStyleAttribute("@style/CornerLabelView.Banner")
                .addAttribute(R.attr.clvFlags, flags).build()
            val label = CornerLabelView(context, attrs)
            // UNSPECIFIED in both directions lets the label choose its own size from its text and
            // style.
            val bitmap = draw(label, MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            var fill = 0
            var text = 0
            for (x in 0 until bitmap.width) for (y in 0 until bitmap.height) {
                val c = bitmap.getPixel(x, y)
                if (Color.alpha(c) == 0) continue
                // Everything drawn lies on the chosen corner's side of the x = y diagonal.
                assertTrue("$flags: ($x, $y) off the corner", if (topRight) x >= y - 2 else y >= x - 2)
                // Only pixels exactly in the ribbon colour count as fill, so antialiased edges are
                // left out. Near-white pixels are counted as text.
                if (c == 0xFFE53935.toInt()) fill++
                if (Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) > 200) text++
            }
            // Both thresholds are lower bounds that prove something was drawn, not exact areas.
            assertTrue("$flags: ribbon", fill > 100)
            assertTrue("$flags: text", text > 10)
        }
    }

    @Test
    fun progressFillsInProportionAndLatchesAtMax() {
        // Green is the progress, blue the background and red the button colour that is expected
        // once progress is complete.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.maxProgress, "100")
            .addAttribute(R.attr.progressColor, "#FF00FF00").addAttribute(R.attr.progressBackColor, "#FF0000FF")
            .addAttribute(R.attr.buttonColor, "#FFFF0000").build()
        val button = ProgressButton(context, attrs)
        button.setProgress(40)
        var bitmap = draw(button, exactly(200), exactly(60))
        assertEquals(Color.GREEN, bitmap.getPixel(70, 30)) // 40 % of 200 is filled
        // 40 % of 200 is 80, so x = 90 lies past the fill and must still show the background.
        assertEquals(Color.BLUE, bitmap.getPixel(90, 30))
        // The button is drawn at max before the lower value is set; the latch the test expects
        // depends on that draw.
        button.setProgress(100)
        draw(button, exactly(200), exactly(60))
        button.setProgress(30) // ignored once max has been drawn
        bitmap = draw(button, exactly(200), exactly(60))
        assertTrue(button.completed)
        assertEquals(100, button.progress)
        // Once complete, the same pixel that was blue shows the red button colour.
        assertEquals(Color.RED, bitmap.getPixel(90, 30))
    }

    @Test
    fun recommendListPagesOnlyWhilePagingIsOn() {
        for (paging in listOf(true, false)) {
            // Each pass uses a fresh Activity and list, so the first pass's scroll cannot leak
            // into the second.
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            val list = RecommendRecyclerView(activity)
            list.pagingEnabled = paging
            // Every item is as tall as the list, so each position is one full page.
            list.adapter = Cells(-1, -1, -1, -1) // each item is one page tall
            activity.setContentView(list)
            // Idling lets the list lay out, so its width and height are known before the touch
            // points are computed.
            shadowOf(Looper.getMainLooper()).idle()
            val x = list.width / 2f
            // For a list 1000 px tall, the drag goes from 900 to 100 through 500: 80 % of a page,
            // so only a snap can bring item 1 fully into view.
            val (from, to) = list.height * 0.9f to list.height * 0.1f
            var handled = false
            for ((time, action, y) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, from),
                Triple(500L, MotionEvent.ACTION_MOVE, (from + to) / 2), Triple(1000L, MotionEvent.ACTION_MOVE, to),
                Triple(1500L, MotionEvent.ACTION_UP, to))) {
                // The call comes before || handled, so every event is still dispatched after one
                // of them returned true.
                handled = list.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0)) || handled
            }
            // Three seconds gives any snap scroll time to finish before the position is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val shown = (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            assertEquals(paging, handled)
            assertEquals(if (paging) 1 else 0, shown) // snapped to the next page, or not moved
        }
    }

    @Test
    fun staggeredGridWrapsItsContent() {
        val list = RecyclerView(context)
        // The attribute set is null, so the span count and gap strategy are set in code
        // afterwards.
        list.layoutManager = FullyStaggeredGridLayoutManager(context, null, 0, 0).apply {
            spanCount = 2
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE // as on the home page
        }
        list.adapter = Cells(100, 300, 120, 50)
        // AT_MOST lets the list wrap its content, up to 2000.
        list.measure(exactly(400), MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST))
        // Columns 100 + 120 + 50 and 300: the taller one.
        assertEquals(400, list.measuredWidth)
        assertEquals(300, list.measuredHeight)
        // A limit below the tallest column caps the height at the limit.
        list.measure(exactly(400), MeasureSpec.makeMeasureSpec(250, MeasureSpec.AT_MOST))
        assertEquals(250, list.measuredHeight)
    }

    @Test
    fun decorationOffsetsFirstMiddleAndLastRowsOfAGrid() {
        val list = RecyclerView(context)
        // Seven items in three columns give rows of 3, 3 and 1.
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = Cells(100, 100, 100, 100, 100, 100, 100)
        list.addItemDecoration(SpaceItemDecoration().apply { spacing = 9; edgeSpacing = 5 })
        // Offsets are filled in during layout, so the list is drawn before they are read.
        draw(list, exactly(300), exactly(1000))
        val manager = list.layoutManager!!
        fun offsets(position: Int) = manager.findViewByPosition(position)!!.let {
            listOf(manager.getLeftDecorationWidth(it), manager.getTopDecorationHeight(it),
                manager.getRightDecorationWidth(it), manager.getBottomDecorationHeight(it))
        }
        // Spacing 9 spread over three columns gives each cell a left plus right of 6 (0 + 6, 3 +
        // 3, 6 + 0), and neighbours end up 9 apart (6 + 3). edgeSpacing 5 appears only as the top
        // offset of rows after the first, and no bottom offset is expected.
        assertEquals(listOf(0, 0, 6, 0), offsets(0)) // first row, first column
        assertEquals(listOf(3, 5, 3, 0), offsets(4)) // middle row, middle column
        assertEquals(listOf(6, 5, 0, 0), offsets(5)) // middle row, last column
        assertEquals(listOf(0, 5, 6, 0), offsets(6)) // last row: nothing after it
    }

    private fun exactly(size: Int) = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

    /**
     * Measures, lays out at the origin, then renders into an ARGB_8888 bitmap of the laid-out
     * size. Bitmap.createBitmap throws on a zero width or height, so a view that measures to
     * nothing fails here.
     */
    private fun draw(view: View, widthSpec: Int, heightSpec: Int): Bitmap {
        view.measure(widthSpec, heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /** Plain item views of the given heights (-1: match the list), full width. */
    private class Cells(private vararg val heights: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = heights.size
        /**
         * Using the position as the view type lets onCreateViewHolder look up the height by type.
         * A holder is therefore only reused for the same position and keeps that position's
         * height.
         */
        override fun getItemViewType(position: Int) = position
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context)) {}.apply {
                itemView.layoutParams = RecyclerView.LayoutParams(-1, heights[viewType])
            }
        /**
         * Nothing to bind: the item views carry only their size.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }
}
