/*
 * Same body as ResetAdStateAndDismiss: on the main thread, both AdSessionState counters return to
 * 1, waitingForAd is cleared and the loading popup is hidden.
 */
package com.dravorio.game.box.game.widgets.gameweb

import session.AdSessionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Reset the ad counters and hide the blocking loading popup.
 */
fun WebAdBridge.ResetAdStateAndDismissSecond() {
    GlobalScope.launch(Dispatchers.Main) {
        AdSessionState.interstitialCount = 1
        AdSessionState.sequenceCount = 1
        AdSessionState.waitingForAd = false
        webHideLoadingPopup()
    }
}
