/*
 * Watches a WebView's page loads. When a page finishes, it launches ControlPanelJsCoroutine on the
 * main thread with the stored webView. Errors with code 404 or 500 replace the page with
 * about:blank. SSL errors are put to the user in a dialog. Favicon requests are answered from a
 * bundled asset instead of the network, through two hooks: one for the request-object callback and
 * one for the URL-string callback.
 */
package com.dravorio.game.box.game.dialog

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.dravorio.game.box.game.App

import java.io.BufferedInputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebErrorClient(val webView: WebView) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        // Uses the WebView passed to the constructor, not the view argument.
        GlobalScope.launch(Dispatchers.Main) { ControlPanelJsCoroutine(webView).get() }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        if ((error != null && 404 == error.errorCode) || (error != null && 500 == error.errorCode)) {
            if (view != null) {
                view.loadUrl("about:blank")
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
    ) {
        val statusCode: Int? = errorResponse?.statusCode
        if (request != null) {
            // return@check leaves only this block, so super.onReceivedHttpError is still called
            // for skipped requests.
            run check@{
                // Failed favicon and script requests of subframes do not blank the page
                if (!request.isForMainFrame) {
                    if (request.url.path?.contains("/favicon.ico") == true) {
                        return@check
                    }
                    if (request.url.path?.contains(".js") == true) {
                        return@check
                    }
                }
                // Example: a subframe image at /img/a.png returning 500 blanks the whole view,
                // while /lib/app.js returning 404 is skipped above. Because the test is contains,
                // a subframe path such as /data.json is skipped too.
                if ((statusCode != null && 404 == statusCode) ||
                    (statusCode != null && 500 == statusCode)
                ) {
                    if (view != null) {
                        view.loadUrl("about:blank")
                    }
                }
            }
            super.onReceivedHttpError(view, request, errorResponse)

        }
    }

    override fun onReceivedSslError(
        view: WebView?, handler: SslErrorHandler?, error: SslError?
    ) {
        try {
            // If creating or showing the dialog throws, the catch cancels the handler, so the
            // handler still gets an answer.
            val builder = AlertDialog.Builder(App.instance!!)
            builder.setMessage("SSL authentication failed. Do you want to continue accessing?")
            // A certificate that fails is never passed: ok cancels the load too.
            builder.setPositiveButton(
                "ok", SslErrorClickListener(
                    handler, 1
                )
            )
            builder.setNegativeButton(
                "Cancel", SslErrorClickListener(
                    handler, 1
                )
            )
            val dialog = builder.create()
            dialog.show()
        } catch (e: Exception) {
            handler?.cancel()
        }
    }

    override fun shouldInterceptRequest(
        view: WebView?, request: WebResourceRequest?
    ): WebResourceResponse? {
        if (request != null) {
            if (!request.isForMainFrame) {
                if (request.url.path?.contains("/favicon.ico") == true) {
                    // Serve the bundled empty favicon instead of fetching one
                    try {
                        // If the asset cannot be opened, the exception is printed and the method
                        // falls through to return null, which lets WebView load the favicon
                        // normally.
                        val stream = view?.context?.assets?.open("empty_favicon.ico")
                        val bis = BufferedInputStream(stream)
                        // The encoding is null since the icon is binary data.
                        return WebResourceResponse("image/png", null, bis)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            // With a null request there is nothing to check, so the default handling decides.
            return super.shouldInterceptRequest(view, request as WebResourceRequest?)
        }
        return null
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        url?.let {
            // Unlike the request-object hook, this one matches favicon URLs from any frame, by
            // suffix and ignoring case.
            if (it.lowercase().endsWith("/favicon.ico")) {
                try {
                    val stream = view?.context?.assets?.open("empty_favicon.ico")
                    val bis = BufferedInputStream(stream)
                    return WebResourceResponse("image/png", null, bis)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }
}
