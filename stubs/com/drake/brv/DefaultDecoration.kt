// Replacement for BRV (com.drake.brv) DefaultDecoration, written from this app's callers.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.drake.brv.annotaion.DividerOrientation

/**
 * Even spacing between the items of a vertical list or grid (nothing is drawn). With
 * includeVisible the outer edges get the same spacing too.
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /** The spacing, in pixels. */
    private var size = 1

    /**
     * BRV's DefaultDecoration defaults to HORIZONTAL and also supports VERTICAL. This stub knows
     * only GRID.
     */
    var orientation: DividerOrientation = DividerOrientation.GRID

    /** Whether the outer edges of the list get the spacing as well. */
    var includeVisible: Boolean = false

    /** Sets the spacing: width in pixels, or in dp when dp is true. */
    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) Math.round(width * context.resources.displayMetrics.density) else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount: Int
        val column: Int
        val firstRow: Boolean
        when (val lm = parent.layoutManager) {
            is GridLayoutManager -> {
                spanCount = lm.spanCount
                column = lm.spanSizeLookup.getSpanIndex(position, spanCount)
                firstRow = lm.spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0
            }
            is StaggeredGridLayoutManager -> {
                spanCount = lm.spanCount
                val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                column = if (lp.isFullSpan) 0 else lp.spanIndex
                firstRow = position < spanCount
            }
            else -> {
                spanCount = 1
                column = 0
                firstRow = position == 0
            }
        }
        when (orientation) {
            DividerOrientation.GRID -> if (includeVisible) {
                outRect.left = size - column * size / spanCount
                outRect.right = (column + 1) * size / spanCount
                outRect.top = if (firstRow) size else 0
                outRect.bottom = size
            } else {
                outRect.left = column * size / spanCount
                outRect.right = size - (column + 1) * size / spanCount
                outRect.top = if (firstRow) 0 else size
                outRect.bottom = 0
            }
        }
    }
}
