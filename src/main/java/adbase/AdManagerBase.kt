/*
 * Tracks one ad manager's load and show state and passes its events on. onLoaded and onLoadFailed
 * clear isLoading, then report first to the one-shot loadCallback and after that to adListener and
 * loadedListener. Show events come in on callback. Its default Relay forwards them to showListener
 * and listener, drops both on close or error, and then tells closedListener.
 */
package adbase

import adlisteners.AdCallback
import adlisteners.AdViewListener
import android.content.Context
import session.AdSessionState

/**
 * State and listeners shared by every ad manager. The managers report through [callback]; by
 * default it relays each event to the current [showListener] and [listener], which are dropped once
 * the ad closes or fails, so a finished show never reaches a later one.
 */
open class AdManagerBase {
    var isLoading = false
    var isActive = false
    var isShowing = false
    var loadedAd: Any? = null
    var revenue = ""

    /**
     * Replacing it bypasses Relay. showListener and listener then neither hear show events nor get
     * dropped by them.
     */
    var callback: AdCallback? = Relay()
    var listener: AdCallback? = null
    var showListener: AdCallback? = null
    val rewardListener: AdCallback? get() = callback

    /** The next load result, for a sequence waiting on it. */
    var loadCallback: AdViewListener? = null

    /** A screen waiting for the ad: onAdReady when loaded, onShown when there is none. */
    var adListener: AdViewListener? = null

    /** Told whether a shown ad closed (true) or failed (false). */
    var closedListener: ((Boolean) -> Unit)? = null

    /** Told whether a load succeeded. */
    var loadedListener: ((Boolean) -> Unit)? = null

    /** The configured ad unit id for a slot (0 banner, 1 app open, 2 native, 3 interstitial, 4 rewarded), or null. */
    fun getAdId(slot: Int): String? = AdSessionState.adIds[slot]?.takeIf { it.isNotEmpty() }

    /** A slot shows only while it has an ad unit id. */
    fun canShow(slot: Int): Boolean = getAdId(slot) != null

    open fun loadAd(context: Context) {}

    /**
     * Counts every successful load. adListener and loadedListener are kept, so they also hear
     * later loads.
     */
    fun onLoaded() {
        isLoading = false
        AdSessionState.loadCount++
        takeLoadCallback()?.onLoadSuccess()
        adListener?.onAdReady()
        loadedListener?.invoke(true)
    }

    fun onLoadFailed() {
        isLoading = false
        val waiting = takeLoadCallback()
        // A sequence waiting on this load ends with it: its listeners must not hear a later show.
        if (waiting != null) {
            showListener = null
            listener = null
        }
        waiting?.onLoadError()
        adListener?.onShown()
        // Relay does not override onFinished, so only a replaced callback reacts here.
        callback?.onFinished("")
        loadedListener?.invoke(false)
    }

    /**
     * Empties the field before the caller runs it, so each waiting sequence hears one result.
     */
    private fun takeLoadCallback() = loadCallback.also { loadCallback = null }

    private inner class Relay : AdCallback {
        private fun each(event: (AdCallback) -> Unit) = listOfNotNull(showListener, listener).forEach(event)

        private fun end() {
            showListener = null
            listener = null
        }

        override fun onShow() = each { it.onShowed() }

        override fun onClick() = each { it.onClicked() }

        override fun onRewarded() = each { it.onAward() }

        /**
         * end() runs before closedListener, so listeners set from inside closedListener are not
         * dropped.
         */
        override fun onClose() {
            each {
                it.onAdClosed()
                it.onClosed()
            }
            end()
            closedListener?.invoke(true)
        }

        override fun onError(message: String?) {
            each { it.onShowFailed(message) }
            end()
            closedListener?.invoke(false)
        }
    }
}
