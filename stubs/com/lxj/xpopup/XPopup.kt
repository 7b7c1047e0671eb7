// Replacement for XPopup (com.lxj.xpopup) XPopup, written from this app's callers.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView

class XPopup private constructor() {

    /** Collects popup options, then hands them to the popup built by asCustom or asLoading. */
    class Builder(private val context: Context?) {
        private val info = PopupInfo().also { it.context = context }

        /** Kept on the popup's options; the popup always covers the whole activity window. */
        fun hasStatusBar(hasStatusBar: Boolean): Builder = apply { info.hasStatusBar = hasStatusBar }

        /** Kept on the popup's options; the popup always covers the whole activity window. */
        fun hasNavigationBar(hasNavigationBar: Boolean): Builder = apply { info.hasNavigationBar = hasNavigationBar }

        /** Whether the back key dismisses the popup; when false the back key is swallowed. */
        fun dismissOnBackPressed(dismiss: Boolean): Builder = apply { info.dismissOnBackPressed = dismiss }

        /** Whether a tap outside the popup's content dismisses it. */
        fun dismissOnTouchOutside(dismiss: Boolean): Builder = apply { info.dismissOnTouchOutside = dismiss }

        /** Asks for a blurred backdrop; drawn here as the same dimmed backdrop every popup has. */
        fun hasBlurBg(hasBlurBg: Boolean): Builder = apply { info.hasBlurBg = hasBlurBg }

        /** The animation played when the popup appears. */
        fun popupAnimation(animation: PopupAnimation?): Builder = apply { info.popupAnimation = animation }

        /** Gives the collected options to popupView and returns it, ready for show(). */
        fun asCustom(popupView: BasePopupView): BasePopupView {
            popupView.popupInfo = info
            return popupView
        }

        /** A centred loading popup: a ProgressBar, with the title under it when one is given. */
        @JvmOverloads
        fun asLoading(title: CharSequence? = null): LoadingPopupView {
            val ctx = requireNotNull(context) { "XPopup.Builder needs a context for asLoading" }
            val popup = LoadingPopupView(ctx, title)
            asCustom(popup)
            return popup
        }
    }
}
