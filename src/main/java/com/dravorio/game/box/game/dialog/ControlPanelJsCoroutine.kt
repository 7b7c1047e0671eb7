/*
 * Runs callWeb.ctrlPanel() in the WebView's page; when the WebView is null, get does nothing.
 */
package com.dravorio.game.box.game.dialog

import android.webkit.WebView

class ControlPanelJsCoroutine(private val webView: WebView?) {
    suspend fun get() {
    webView?.evaluateJavascript(
        "javascript:callWeb.ctrlPanel()",
        StringValueCallback()
    )
}
}
