/*
 * Extension on WebAdBridge that, on the main thread, asks the page's callWeb object to run callJs
 * with '1' and then dismisses the bridge's loading popup.
 */
package com.dravorio.game.box.game.widgets.gameweb

import android.webkit.WebView
import com.dravorio.game.box.game.dialog.StringValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Send callJs('1') to the page and hide the loading popup.
 */
fun WebAdBridge.CallJsOneAndHideLoading(view: WebView?) {
    GlobalScope.launch(Dispatchers.Main) {
        view?.evaluateJavascript("javascript:callWeb.callJs('1')", StringValueCallback())
        webHideLoadingPopup()
    }
}
