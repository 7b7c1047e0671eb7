// Replacement for XPopup (com.lxj.xpopup) BasePopupView, written from this app's callers.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupAnimation

/**
 * A popup drawn as a FrameLayout laid over the activity's decor view.
 *
 * show() attaches it (on the main thread), inflates getImplLayoutId() into it the first time and
 * calls onCreate() once, then onShow(); dismiss() detaches it and calls onDismiss(). The back key
 * dismisses it only when dismissOnBackPressed is set (it is swallowed otherwise), and a tap outside
 * the content dismisses it only when dismissOnTouchOutside is set.
 */
abstract class BasePopupView(context: Context?) : FrameLayout(context) {

    /** The options from XPopup.Builder; defaults when the popup was not built through one. */
    var popupInfo: PopupInfo = PopupInfo()

    /** The view inflated from getImplLayoutId() (or built by the popup), once created. */
    internal var contentView: View? = null

    /** The view inflated from getImplLayoutId(), once the popup has been created. */
    val popupImplView: View? get() = contentView

    private val mainHandler = Handler(Looper.getMainLooper())
    private var created = false
    private var attached = false
    private var showing = false

    /** True from show() until dismiss(). */
    val isShow: Boolean
        get() = showing

    /** The activity this popup is shown over. */
    val activity: Activity
        get() = findActivity(context) ?: findActivity(popupInfo.context)
            ?: throw IllegalStateException("A popup must be shown over an Activity")

    /** The layout inflated into the popup the first time it is shown; 0 for none. */
    protected open fun getImplLayoutId(): Int = 0

    /** Called once, after the content is inflated, before the first onShow(). */
    protected open fun onCreate() {}

    /** Called each time the popup has been attached and is on screen. */
    protected open fun onShow() {}

    /** Called each time the popup has been removed. */
    protected open fun onDismiss() {}

    /** Shows the popup over its activity; does nothing while it is already shown. */
    open fun show(): BasePopupView {
        if (showing) return this
        activity // fails here, not later on the main thread, when there is no activity
        showing = true
        runOnMain { attach() }
        return this
    }

    /** Removes the popup; does nothing when it is not shown. */
    open fun dismiss() {
        if (!showing) return
        showing = false
        runOnMain { detach() }
    }

    /** Builds the content: the inflated getImplLayoutId(), or null when there is none. */
    internal open fun createContentView(): View? {
        val layoutId = getImplLayoutId()
        if (layoutId == 0) return null
        return LayoutInflater.from(context).inflate(layoutId, this, false)
    }

    /** Where the content sits in the popup: centred at its own size unless a subclass says otherwise. */
    internal open fun contentLayoutParams(content: View): FrameLayout.LayoutParams {
        val lp = content.layoutParams
        return FrameLayout.LayoutParams(
            lp?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            lp?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    private fun attach() {
        if (!showing || attached) return
        val decor = activity.window.decorView as ViewGroup
        (parent as? ViewGroup)?.removeView(this)
        decor.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        attached = true
        // The dim colour is set at once, unlike XPopup, which fades its shadow background in when
        // the popup shows.
        setBackgroundColor(DIM_COLOR)
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        if (!created) {
            created = true
            createContentView()?.let { content ->
                contentView = content
                addView(content, contentLayoutParams(content))
            }
            onCreate()
        }
        requestFocus()
        playShowAnimation()
        onShow()
    }

    /**
     * The popup leaves the screen at once and onDismiss() runs right after, unlike XPopup, which
     * plays a dismiss animation first and calls onDismiss() when it ends.
     */
    private fun detach() {
        if (!attached) return
        attached = false
        contentView?.animate()?.cancel()
        (parent as? ViewGroup)?.removeView(this)
        onDismiss()
    }

    private fun playShowAnimation() {
        val content = contentView ?: return
        when (popupInfo.popupAnimation) {
            PopupAnimation.ScaleAlphaFromCenter -> {
                content.pivotX = content.width / 2f
                content.pivotY = content.height / 2f
                content.scaleX = 0.85f
                content.scaleY = 0.85f
                content.alpha = 0f
                content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(ANIMATION_MS).start()
            }
            null -> Unit
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && showing) {
            if (event.action == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) dismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            val content = contentView
            val rect = Rect()
            val inside = content != null && content.getGlobalVisibleRect(rect) &&
                rect.contains(event.rawX.toInt(), event.rawY.toInt())
            if (!inside) dismiss()
        }
        // The popup is modal: touches never reach the activity underneath.
        return true
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private companion object {
        val DIM_COLOR = Color.argb(0x7F, 0, 0, 0)
        const val ANIMATION_MS = 250L

        fun findActivity(context: Context?): Activity? {
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
