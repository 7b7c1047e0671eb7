// Replacement for XPopup (com.lxj.xpopup) PopupInfo, written from this app's callers.
package com.lxj.xpopup.core

import android.content.Context
import com.lxj.xpopup.enums.PopupAnimation

/** The options an XPopup.Builder collects and hands to the popup it builds. */
class PopupInfo {
    /** The context given to XPopup.Builder; used to find the activity when the popup's own is none. */
    var context: Context? = null
    var hasStatusBar: Boolean = true
    var hasNavigationBar: Boolean = true
    var dismissOnBackPressed: Boolean = true
    var dismissOnTouchOutside: Boolean = true
    /**
     * BasePopupView never reads this, unlike XPopup, which blurs the backdrop when it is set.
     */
    var hasBlurBg: Boolean = false
    var popupAnimation: PopupAnimation? = null
}
