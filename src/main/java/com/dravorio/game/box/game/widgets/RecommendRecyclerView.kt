/*
 * A vertical RecyclerView that snaps to one item per page through PagerSnapHelper. When
 * pagingEnabled is false, it neither intercepts nor handles touches, so swipes reach the views
 * beneath it.
 */
package com.dravorio.game.box.game.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class RecommendRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Read on every touch event, so it can be switched at any time.
     */
    var pagingEnabled: Boolean = true

    init {
        this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (!pagingEnabled) false else super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (!pagingEnabled) false else super.onTouchEvent(event)
    }
}
