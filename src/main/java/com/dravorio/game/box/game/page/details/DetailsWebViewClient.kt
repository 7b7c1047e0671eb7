/*
 * Handles load events for the details WebView. SSL errors bring up a dialog whose two buttons both
 * cancel the load, and 404 or 500 responses replace the page with about:blank. Every finished page
 * gets a script call, and favicon requests are answered from a bundled asset instead of the
 * network. Both shouldInterceptRequest overloads share that favicon rule, but the newer one
 * applies it only to sub-frame requests.
 */
package com.dravorio.game.box.game.page.details

import android.content.DialogInterface
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import com.dravorio.game.box.game.App
import com.dravorio.game.box.game.dialog.StringValueCallback
import java.io.BufferedInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DetailsWebViewClient(
    private val webView: WebView?
) : WebViewClient() {

    /**
     * SSL error occurred The callback
     */
    override
    fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        try {
            // If the dialog cannot be built or shown, the catch still cancels the load, so the
            // handler is always answered.
            AlertDialog.Builder(App.instance!!)
                .setMessage("SSL authentication failed. Do you want to continue accessing?")
                // A certificate that fails is never passed: ok cancels the load too.
                .setPositiveButton("ok", DialogInterface.OnClickListener { _, _ -> handler?.cancel() })
                .setNegativeButton("Cancel", DialogInterface.OnClickListener{ _, _ -> handler?.cancel() })
                .create()
                .show()
        } catch (e:Exception) {
            handler?.cancel()
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        val errorCode = errorResponse?.statusCode
        if (request != null) {
            // Any request outside this exemption that returns 404 or 500 blanks the whole page.
            // That includes main-frame scripts and sub-resources such as images. Other status
            // codes only get the default handling.
            if (!request.isForMainFrame && (
                        request.url?.path?.endsWith("/favicon.ico") == true ||
                                request.url?.path?.endsWith(".js") == true)
            ) {
                // ignore favicon.ico and .js files
            } else if ((404 == errorCode || 500 == errorCode)
            ) {
                view?.loadUrl("about:blank")
            }
            // Skipped entirely when request is null.
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override
    fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if ((404 == error?.errorCode || 500 == error?.errorCode)) {
            view?.loadUrl("about:blank")
        }
    }

    override
    fun onPageFinished(view: WebView?, url: String?) {
        // Queued on the main dispatcher, so the script runs after onPageFinished returns. It
        // targets the webView passed to the constructor, not the view argument, and hands the
        // result to StringValueCallback.
        GlobalScope.launch(Dispatchers.Main) {
            webView?.evaluateJavascript("javascript:callWeb.ctrlPanel()", StringValueCallback())
        }
        super.onPageFinished(view, url)
    }

    /**
     * request for file interceptRequest
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (request != null) {
            when {
                // Only sub-frame favicon requests are answered here. Everything else, main-frame
                // favicons included, gets null so the WebView loads it normally.
                !request.isForMainFrame && (request.url?.path?.endsWith("/favicon.ico") == true) -> {
                    try {
                        val conte = view?.context
                        val asset = conte?.assets
                        val outPutStream = BufferedInputStream(
                            if (view != null && conte != null && asset != null) {
                                // The bundled empty favicon is returned labelled image/png with no
                                // encoding. If the asset cannot be opened, the exception is
                                // printed and the method falls through to return null.
                                asset.open("empty_favicon.ico")
                            } else {
                                null
                            }
                        )
                        return WebResourceResponse("image/png", null, outPutStream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {

                }
            }
            return null
        }
        // Reached only when request is null.
        return super.shouldInterceptRequest(view, request as WebResourceRequest?)
    }

    /**
     * for old interceptRequet
     */
    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        if (url != null) {
            when {
                // The older overload matches "/favicon.ico" anywhere in the lower-cased URL and
                // has no main-frame check, so a query string containing it matches too.
                url.lowercase().contains("/favicon.ico") -> {
                    try {
                        val conte = view?.context
                        val asset = conte?.assets
                        val outPutStream = BufferedInputStream(
                            if (view != null && conte != null && asset != null) {
                                asset.open("empty_favicon.ico")
                            } else {
                                null
                            }
                        )
                        return WebResourceResponse("image/png", null, outPutStream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {}
            }
        }
        // Returning null for every other URL lets the WebView fetch it itself.
        return null
    }
}
