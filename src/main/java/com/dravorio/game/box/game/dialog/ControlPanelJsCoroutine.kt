package com.dravorio.game.box.game.dialog

import android.webkit.WebView

/**
 * Does nothing on a null WebView; the script's result goes to StringValueCallback.
 */
suspend fun WebView?.controlPanelJs(){
    this?.evaluateJavascript(
        "javascript:callWeb.ctrlPanel()",
        StringValueCallback()
    )
}
