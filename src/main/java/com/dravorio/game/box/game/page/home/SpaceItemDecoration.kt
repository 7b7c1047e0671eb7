/*
 * Adds space between RecyclerView items for linear, grid and staggered layouts. For each item,
 * getItemOffsets works out whether it sits in the first or last row and which span it occupies.
 * applyEdgeOffsets then sets the space along the scroll axis. For grids, applySpanOffsets splits
 * the cross-axis space between spans, while linear lists get no cross-axis space.
 */
package com.dravorio.game.box.game.page.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Space between spans across the scroll axis, in pixels, shared out by applySpanOffsets.
     */
    var spacing = 0
    /**
     * Space between rows along the scroll axis, in pixels. It is placed before every row except
     * the first.
     */
    var edgeSpacing = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        // With no adapter, or when the view is not yet bound to a position, the offsets are left
        // untouched.
        val itemCount = parent.adapter?.itemCount ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        if (layoutManager is LinearLayoutManager) {
            val vertical = layoutManager.orientation == RecyclerView.VERTICAL
            // GridLayoutManager extends LinearLayoutManager, so it has to be checked inside the
            // linear branch. A row is one span group, and the last row is the group that holds
            // item itemCount - 1.
            if (layoutManager is GridLayoutManager) {
                val spanCount = layoutManager.spanCount
                val spanSize = layoutManager.spanSizeLookup.getSpanSize(position)
                val spanIndex = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)
                val spanGroupIndex = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount)

                val isFirst = spanGroupIndex == 0
                val isLast = spanGroupIndex == layoutManager.spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)

                applyEdgeOffsets(outRect, vertical, isFirst, isLast)
                applySpanOffsets(outRect, vertical, spanCount, spanIndex, spanSize)
            } else {
                // In a plain list every item is its own row, so only positions 0 and itemCount - 1
                // count as edges.
                val isFirst = position == 0
                val isLast = position == itemCount - 1
                applyEdgeOffsets(outRect, vertical, isFirst, isLast)
                if (vertical) {
                    outRect.left = 0
                    outRect.right = 0
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val vertical = layoutManager.orientation == RecyclerView.VERTICAL
            val layoutParams = view.layoutParams
            if (layoutParams !is StaggeredGridLayoutManager.LayoutParams) return
            val spanCount = layoutManager.spanCount
            val column = position % spanCount
            val spanIndex = layoutParams.spanIndex
            val spanSize = if (layoutParams.isFullSpan) spanCount else 1

            // An item counts as first only if it is among the first spanCount positions and was
            // placed in the column matching its position.
            val isFirst = position < spanCount && column == spanIndex
            var isLast = false
            // The last row is detected by comparing this item with the last item's view. If the
            // last view is not laid out yet, findViewByPosition returns null and isLast stays
            // false.
            if (itemCount - position <= spanCount) {
                val lastPosition = itemCount - 1
                val lastView = layoutManager.findViewByPosition(lastPosition)
                if (lastView != null) {
                    val lastLayoutParams = lastView.layoutParams
                    if (lastLayoutParams is StaggeredGridLayoutManager.LayoutParams) {
                        // Example: with spanCount 2 and 5 items, take position 3 in span 0 and
                        // position 4 in span 1. Then 1 - 0 equals 4 - 3, so position 3 is in the
                        // last row.
                        isLast = lastLayoutParams.spanIndex - spanIndex == lastPosition - position
                    }
                }
            }
            applyEdgeOffsets(outRect, vertical, isFirst, isLast)
            applySpanOffsets(outRect, vertical, spanCount, spanIndex, spanSize)
        }
    }

    // Spacing along the scroll direction: none before the first row, none after the last one.
    fun applyEdgeOffsets(outRect: Rect, vertical: Boolean, isFirst: Boolean, isLast: Boolean) {
        // When a single row is both first and last, isFirst wins: the leading edge is set to 0 and
        // the trailing edge is not changed.
        if (isFirst) {
            if (vertical) outRect.top = 0 else outRect.left = 0
        } else if (isLast) {
            if (vertical) {
                outRect.top = edgeSpacing
                outRect.bottom = 0
            } else {
                outRect.left = edgeSpacing
                outRect.right = 0
            }
        } else {
            if (vertical) outRect.top = edgeSpacing else outRect.left = edgeSpacing
        }
    }

    // Splits the spacing across the spans so that every column keeps the same width.
    fun applySpanOffsets(outRect: Rect, vertical: Boolean, spanCount: Int, spanIndex: Int, spanSize: Int) {
        // Example: with spanCount 3 and spacing 30, offset is 20. Span 0 gets 0 and 20, span 1
        // gets 10 and 10, and span 2 gets 20 and 0. Each column then loses 20px, and each gap
        // between columns is 30. Integer division can leave up to 1px of rounding.
        val offset = (spanCount - 1) * spacing / spanCount
        val left = spanIndex * spacing - spanIndex * offset
        val right = offset * spanSize - (spanSize - 1) * spacing - left
        if (vertical) {
            outRect.left = left
            outRect.right = right
        } else {
            outRect.top = left
            outRect.bottom = right
        }
    }
}
