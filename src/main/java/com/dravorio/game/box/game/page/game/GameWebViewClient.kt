/*
 * Controls how the game WebView reacts to page loads, errors and favicon requests. After each page
 * finishes, it runs the page's callWeb.ctrlPanel function. A 404 or 500 error replaces the page
 * with about:blank, except for failed favicon or script subresources in the HTTP error path.
 * Favicon requests are answered from the bundled empty_favicon.ico asset instead of the network.
 */
package com.dravorio.game.box.game.page.game

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dravorio.game.box.game.dialog.StringValueCallback
import java.io.BufferedInputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The script call in onPageFinished uses this constructor WebView, not the view parameter.
 */
internal class GameWebViewClient(private val webView: WebView?) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            webView?.evaluateJavascript("javascript:callWeb.ctrlPanel()", StringValueCallback())
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val webResourceErrorCode = error?.errorCode
        // && binds tighter than ||, so this reads as non-null and 404, or non-null and 500.
        if (webResourceErrorCode != null && 404 == webResourceErrorCode || webResourceErrorCode != null && 500 == webResourceErrorCode) {
            view?.loadUrl("about:blank")
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        val webHttpErrorCode = errorResponse?.statusCode
        // A null request skips both the blanking check and the call to super.
        if (request != null) {
            // Failed sub-resources such as the favicon or scripts must not blank the page
            run check@{
                if (!request.isForMainFrame) {
                    if (request.url.path?.endsWith("/favicon.ico") == true) {
                        return@check
                    }
                    if (request.url.path?.endsWith(".js") == true) {
                        return@check
                    }
                }
                if (webHttpErrorCode != null && 404 == webHttpErrorCode || webHttpErrorCode != null && 500 == webHttpErrorCode) {
                    view?.loadUrl("about:blank")
                }
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }

    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
    }

    /**
     * Only subresource favicon paths are served from the asset. Other requests, and a failed asset
     * open, return null so the WebView loads them normally. A null request goes to super.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (request != null) {
            if (!request.isForMainFrame) {
                if (request.url.path?.endsWith("/favicon.ico") == true) {
                    try {
                        val open = view?.context?.assets?.open("empty_favicon.ico")
                        val inputStream: InputStream? = BufferedInputStream(open)
                        val mime = "image/png"
                        return WebResourceResponse(mime, null, inputStream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            return super.shouldInterceptRequest(view, request as WebResourceRequest?)
        }

        return null
    }

    /**
     * This overload matches "/favicon.ico" anywhere in the lowercased URL, including main-frame
     * requests, unlike the path-suffix test above.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (url != null && url.lowercase().contains("/favicon.ico")) {
            try {
                val open = view?.context?.assets?.open("empty_favicon.ico")
                val inputStream: InputStream? = BufferedInputStream(open)
                val mime = "image/png"
                return WebResourceResponse(mime, null, inputStream)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
