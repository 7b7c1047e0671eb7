// Replacement for XPopup (com.lxj.xpopup) AttachPopupView, written from this app's callers.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A popup meant to sit next to another view. The app gives it no anchor, so its content sits at
 * its own size in the top-start corner.
 */
open class AttachPopupView(context: Context?) : BasePopupView(context) {
    override fun contentLayoutParams(content: View): FrameLayout.LayoutParams {
        val lp = content.layoutParams
        return FrameLayout.LayoutParams(
            lp?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.START
        )
    }
}
