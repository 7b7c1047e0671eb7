/*
 * Maps one sequence's ad events to WebAdBridge methods chosen by kind, and answers the page
 * through bridge.webView.
 */
package com.dravorio.game.box.game.widgets.gameweb

import adlisteners.AdCallback

/**
 * Answers the page for one ad sequence of WebAdBridge. Kind 0 (jsCallAndroid "1") answers
 * callJs('1') when an interstitial closes or a reward was earned, and callJs('0') when no ad could be
 * shown or the reward was not earned; kind 1 (jsCallAndroid "2") answers callJs('2') either way.
 * A shown ad resets the counters and hides the loading popup.
 */
class AdSequenceCallback(private val bridge: WebAdBridge, private val kind: Int) : AdCallback {

    override fun onShowed() {
        if (kind == 0) bridge.ResetAdStateAndDismiss() else bridge.ResetAdStateAndDismissSecond()
    }

    override fun onClosed(rewarded: Boolean) {
        if (kind == 0) bridge.CallJsOneAndHideLoading(bridge.webView) else bridge.CallJsTwoAndHideLoading(bridge.webView)
    }

    /**
     * Kind 0 ignores plain closes; its close answer comes only from onClosed(rewarded) or
     * onRewardClosed.
     */
    override fun onAdClosed() {
        if (kind != 0) bridge.CallJsTwoAndHideLoading(bridge.webView)
    }

    /**
     * Decides on rewarded alone, whatever the kind: true gives callJs('1'), false gives
     * callJs('0').
     */
    override fun onRewardClosed(rewarded: Boolean) {
        if (rewarded) bridge.CallJsOneAndHideLoading(bridge.webView) else bridge.webCallWebJsZero(bridge.webView)
    }

    /**
     * Kind 0 treats a failed show like an unearned reward, using the same webCallWebJsZero.
     */
    override fun onShowFailed(message: String?) {
        if (kind == 0) bridge.webCallWebJsZero(bridge.webView) else bridge.CallJsTwoAndHideLoading(bridge.webView)
    }
}
