/*
 * Wraps a staggered grid so it can size itself to its content when either axis is not given an
 * exact size. onMeasure fetches each adapter item through measureItem, which measures the view
 * with padding, margins and decorations. measureItem writes the size into fallbackSize and then
 * recycles the view. In vertical mode, the main-axis sizes go into itemSizes and are dealt
 * greedily across spanCount columns to find the tallest one. fallbackSize persists between
 * measures, and setOrientation resets it.
 */
package com.dravorio.game.box.game

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.reflect.Field

public class FullyStaggeredGridLayoutManager : StaggeredGridLayoutManager {
    /**
     * A scratch rect reused by measureItem to receive each child's decoration insets.
     */
    @JvmField
    val decorInsets = Rect()

    /**
     * Rebuilt on every non-exact measure, one slot per adapter item. Only the vertical path fills
     * it, and slots after an early break stay 0.
     */
    @JvmField
    var itemSizes: IntArray? = null

    /**
     * Holds [width, height] of the last measured item. Positions that cannot be measured reuse the
     * size of the previous item.
     */
    @JvmField
    val fallbackSize: IntArray? = intArrayOf(0, 0)

    /**
     * The main-axis size assumed before any item has been measured.
     */
    @JvmField
    val defaultSize: Int

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        defaultSize = 100
    }

    /**
     * Zeroing both slots makes the next onMeasure reseed defaults for the new axis.
     */
    override fun setOrientation(orientation: Int) {
        // May run before the field is initialized.
        if (fallbackSize != null && this.orientation != orientation) {
            fallbackSize[0] = 0
            fallbackSize[1] = 0
        }
        super.setOrientation(orientation)
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val widthMode = MeasureSpec.getMode(widthSpec)
        val heightMode = MeasureSpec.getMode(heightSpec)
        var widthSize = MeasureSpec.getSize(widthSpec)
        var heightSize = MeasureSpec.getSize(heightSpec)
        val hasWidthBound = widthMode != MeasureSpec.UNSPECIFIED
        val hasHeightBound = heightMode != MeasureSpec.UNSPECIFIED
        val isWidthExact = widthMode == MeasureSpec.EXACTLY
        val isHeightExact = heightMode == MeasureSpec.EXACTLY
        val unspecifiedSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // When both dimensions are fixed, content size is irrelevant, so the superclass handles
        // it.
        if (isWidthExact && isHeightExact) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        val vertical = orientation == VERTICAL
        // Seeds a size only when none is set. For example, vertical with widthSize 1080 gives
        // [1080, 100].
        if (fallbackSize!![0] == 0 && fallbackSize[1] == 0) {
            val used = defaultSize
            if (vertical) {
                fallbackSize[0] = widthSize
                fallbackSize[1] = used
            } else {
                fallbackSize[0] = used
                fallbackSize[1] = heightSize
            }
        }
        recycler.clear()
        val stateItemCount = state.itemCount
        var usedWidth = 0
        var usedHeight = 0
        val adapterItemCount = itemCount
        itemSizes = IntArray(adapterItemCount)
        for (layoutPos in 0 until adapterItemCount) {
            if (vertical) {
                if (layoutPos < stateItemCount) {
                    measureItem(recycler, layoutPos, widthSize, unspecifiedSpec, fallbackSize)
                }
                itemSizes!![layoutPos] = fallbackSize[1]
                if (layoutPos == 0) {
                    usedWidth = fallbackSize[0]
                }
                // usedHeight is not incremented in the vertical path, so this stops the loop only
                // when heightSize is 0 or less.
                if (hasHeightBound && usedHeight >= heightSize) {
                    usedHeight = heightSize
                    break
                }
            } else {
                if (layoutPos < stateItemCount) {
                    measureItem(recycler, layoutPos, unspecifiedSpec, heightSize, fallbackSize)
                }
                // Horizontal width accumulates item by item, and the loop stops once it reaches an
                // AT_MOST or EXACTLY bound.
                usedWidth += fallbackSize[0]
                if (layoutPos == 0) {
                    usedHeight = fallbackSize[1]
                }
                if (hasWidthBound && usedWidth >= widthSize) {
                    break
                }
            }
        }
        // For example, with 2 spans and sizes [300, 200, 150], the columns go [300, 0], then [300,
        // 200], then [300, 350], so the required height is 350.
        val childFrames = IntArray(spanCount)
        for (i in 0 until adapterItemCount) {
            // As in the layout itself, each item goes to the column that ends highest.
            val index = childFrames.indexOf(childFrames.min())
            childFrames[index] += itemSizes!![i]
        }
        // Vertical: the tallest column. Horizontal: the first item's height.
        val required = if (vertical) childFrames.max() else usedHeight
        var maxPos = widthSize
        var requiredHeight = heightSize
        // If the width is not exact, the width is padding plus content, capped at the given size
        // when bounded. For example, 32 + 1080 under AT_MOST 1080 gives 1080.
        if (!isWidthExact) {
            maxPos = paddingLeft + paddingRight + usedWidth
            if (hasWidthBound) {
                maxPos = Math.min(maxPos.toDouble(), widthSize.toDouble()).toInt()
            }
        }
        if (!isHeightExact) {
            requiredHeight = paddingTop + paddingBottom + required
            if (hasHeightBound) {
                requiredHeight = Math.min(requiredHeight.toDouble(), heightSize.toDouble()).toInt()
            }
        }
        setMeasuredDimension(maxPos, requiredHeight)
    }

    fun measureItem(
        recycler: RecyclerView.Recycler,
        layoutPos: Int,
        widthSpec: Int,
        heightSpec: Int,
        outSize: IntArray
    ) {
        var viewForPosition: View? = null
        // A position the recycler cannot supply leaves outSize unchanged, so the caller reuses the
        // previous size.
        try {
            viewForPosition = recycler.getViewForPosition(layoutPos)
        } catch (e: IndexOutOfBoundsException) {
            return
        }
        val lp = viewForPosition!!.layoutParams as RecyclerView.LayoutParams
        val widthPadding = paddingLeft + paddingRight
        val heightPadding = paddingTop + paddingBottom
        val widthMargin = lp.leftMargin + lp.rightMargin
        val heightMargin = lp.topMargin + lp.bottomMargin
        LayoutParamsHelper.setInsetsDirty(lp)
        calculateItemDecorationsForChild(viewForPosition, decorInsets)
        val widthDecoration = getRightDecorationWidth(viewForPosition) + getLeftDecorationWidth(viewForPosition)
        val heightDecoration = getTopDecorationHeight(viewForPosition) + getBottomDecorationHeight(viewForPosition)
        // getChildMeasureSpec removes padding, margins and decorations from the parent spec. On a
        // scrollable axis, the child is left unbounded.
        viewForPosition.measure(
            getChildMeasureSpec(
                widthSpec, widthPadding + widthMargin + widthDecoration, lp.width, canScrollHorizontally()
            ), getChildMeasureSpec(
                heightSpec, heightPadding + heightMargin + heightDecoration, lp.height, canScrollVertically()
            )
        )
        // Recorded sizes include decoration insets and margins, which matches the space the item
        // takes in the layout.
        outSize[0] = getDecoratedMeasuredWidth(viewForPosition) + lp.leftMargin + lp.rightMargin
        outSize[1] = getDecoratedMeasuredHeight(viewForPosition) + lp.bottomMargin + lp.topMargin
        LayoutParamsHelper.setInsetsDirty(lp)
        // The view goes back to the recycler, so measuring does not keep extra children.
        recycler.recycleView(viewForPosition)
    }

    companion object {
        @JvmField
        var cachedField: Field? = null

        @JvmField
        var measureEnabled = true
    }
}
