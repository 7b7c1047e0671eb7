// Replacement for XPopup (com.lxj.xpopup) FullScreenPopupView, written from this app's callers.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.lxj.xpopup.core.BasePopupView

/** A popup whose content fills the whole screen. */
open class FullScreenPopupView(context: Context?) : BasePopupView(context) {
    override fun contentLayoutParams(content: View): FrameLayout.LayoutParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
}
