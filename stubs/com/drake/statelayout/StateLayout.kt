// Replacement for StateLayout (com.drake.statelayout) StateLayout, written from this app's callers.
package com.drake.statelayout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes

/**
 * A FrameLayout around one content view (its first child) that switches between the content, a
 * loading view and an empty view. The state views are inflated on first use from loadingLayout /
 * emptyLayout, or from StateConfig's layouts when those are unset; with neither, loading is a
 * plain ProgressBar and empty a blank view.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private enum class Status { LOADING, EMPTY }

    private val stateViews = HashMap<Status, View>()
    private var content: View? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** This layout's loading layout; View.NO_ID to use StateConfig.loadingLayout. */
    @LayoutRes
    var loadingLayout: Int = View.NO_ID
        set(value) {
            if (field != value) {
                field = value
                dropStateView(Status.LOADING)
            }
        }

    /** This layout's empty layout; View.NO_ID to use StateConfig.emptyLayout. */
    @LayoutRes
    var emptyLayout: Int = View.NO_ID
        set(value) {
            if (field != value) {
                field = value
                dropStateView(Status.EMPTY)
            }
        }

    /** Whether content has been shown; showContent() sets it. */
    var loaded: Boolean = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (content == null && childCount > 0) content = getChildAt(0)
    }

    /** Hides the content and shows the loading view. */
    fun showLoading() = runOnMain { showState(Status.LOADING) }

    /** Hides the content and shows the empty view. */
    fun showEmpty() = runOnMain { showState(Status.EMPTY) }

    /** Shows the content and hides the state views. */
    fun showContent() = runOnMain {
        findContent()?.visibility = View.VISIBLE
        for (view in stateViews.values) view.visibility = View.GONE
        loaded = true
    }

    /**
     * The StateLayout library runs the onLoading, onEmpty and onRefresh callbacks when a state is
     * shown. This stub runs none of them and only swaps the visibility of its views.
     */
    private fun showState(status: Status) {
        val contentView = findContent()
        val stateView = stateViews.getOrPut(status) { createStateView(status).also { addView(it) } }
        for ((s, view) in stateViews) view.visibility = if (s == status) View.VISIBLE else View.GONE
        contentView?.visibility = View.GONE
        stateView.visibility = View.VISIBLE
    }

    private fun findContent(): View? {
        if (content == null) {
            content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !in stateViews.values }
        }
        return content
    }

    private fun createStateView(status: Status): View {
        val own = if (status == Status.LOADING) loadingLayout else emptyLayout
        val global = if (status == Status.LOADING) StateConfig.loadingLayout else StateConfig.emptyLayout
        val layoutId = if (own != View.NO_ID) own else global
        val view = when {
            layoutId != View.NO_ID -> LayoutInflater.from(context).inflate(layoutId, this, false)
            status == Status.LOADING -> ProgressBar(context).also {
                it.isIndeterminate = true
                it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            }
            else -> View(context).also {
                it.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }
        return view
    }

    private fun dropStateView(status: Status) {
        stateViews.remove(status)?.let { removeView(it) }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
