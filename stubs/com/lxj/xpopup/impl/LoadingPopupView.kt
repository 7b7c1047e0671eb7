// Replacement for XPopup (com.lxj.xpopup) LoadingPopupView, written from this app's callers.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/** The popup of XPopup.Builder.asLoading(): a spinning ProgressBar, with the title under it if any. */
class LoadingPopupView(context: Context, private val title: CharSequence?) : CenterPopupView(context) {
    override fun createContentView(): View {
        // The column gets no background, unlike XPopup's loading popup, which draws its spinner
        // and title on a dark rounded card.
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER_HORIZONTAL
        column.addView(ProgressBar(context).also { it.isIndeterminate = true })
        if (!title.isNullOrEmpty()) {
            column.addView(TextView(context).also {
                it.text = title
                it.setTextColor(Color.WHITE)
            })
        }
        column.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        return column
    }
}
