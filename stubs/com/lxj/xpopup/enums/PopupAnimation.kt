// Replacement for XPopup (com.lxj.xpopup) PopupAnimation, written from this app's callers.
package com.lxj.xpopup.enums

/** The show animations the app asks for; BasePopupView plays them when the popup appears. */
enum class PopupAnimation {
    /** The content grows from 85% to full size while fading in, around its centre. */
    ScaleAlphaFromCenter
}
