// Replacement for XPopup (com.lxj.xpopup) CenterPopupView, written from this app's callers.
package com.lxj.xpopup.core

import android.content.Context

/** A popup whose content sits at its own size in the middle of the screen, over a dimmed backdrop. */
open class CenterPopupView(context: Context?) : BasePopupView(context)
