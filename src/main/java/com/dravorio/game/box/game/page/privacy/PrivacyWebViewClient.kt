/*
 * Handles page loading for the privacy and terms pages. Errors whose code is 404 or 500 replace
 * the page with about:blank, except HTTP errors on sub-resource favicons. Both
 * shouldInterceptRequest overloads answer favicon requests with the bundled empty_favicon.ico
 * asset. Other requests return null, so WebView loads them as usual, except that a null request
 * goes to the superclass.
 */
package com.dravorio.game.box.game.page.privacy

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import java.io.BufferedInputStream
import java.io.InputStream
import java.util.Locale

class PrivacyWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Logging comes before the check, so every received error is recorded even when the page
        // is kept.
        LogUtils.e("===============onReceivedError:${error?.errorCode} ${error?.description}")
        // Only codes 404 and 500 blank the page; any other code is only logged.
        if ((error != null && 404 == error.errorCode) || (error != null && 500 == error.errorCode)) {
            view?.loadUrl("about:blank")
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        LogUtils.e("=============onReceivedHttpError.errorResponse:$errorResponse")
        // statusCode stays null when errorResponse is null, and then neither status test below can
        // pass.
        val statusCode: Int? = errorResponse?.statusCode
        if (request != null) {
            // The path is read only for sub-resources. For the main frame, url stays null and the
            // first clause is already true.
            val url: String? = if (request.isForMainFrame) null else request.url.path
            // 忽略子资源 favicon 的错误
            if ((request.isForMainFrame || url == null || !url.contains("/favicon.ico"))
                && ((statusCode != null && 404 == statusCode) || (statusCode != null && 500 == statusCode))
            ) {
                // For example, a sub-resource /favicon.ico returning 404 fails the first clause
                // and is ignored, while a sub-resource /app.js returning 500 blanks the whole
                // page.
                view?.loadUrl("about:blank")
            }
            // super runs only for a non-null request; a null request is logged and nothing more
            // happens.
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The WebViewClient default cancels the load on any SSL error.
        super.onReceivedSslError(view, handler, error)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // Lowercasing makes the match case-insensitive, so .../FAVICON.ICO matches. This overload
        // has no frame information, so a main-frame favicon URL matches as well.
        if (url != null && url.lowercase(Locale.getDefault()).endsWith("/favicon.ico")) {
            try {
                // 返回一个空的WebResourceResponse
                val inputStream: InputStream? = view?.context?.assets?.open("empty_favicon.ico")
                val bufferedInputStream = BufferedInputStream(inputStream)
                return WebResourceResponse("image/png", null, bufferedInputStream)
            } catch (e: Exception) {
                // If the asset cannot be opened, the trace is printed and control falls through to
                // return null.
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Main-frame requests and sub-resources other than favicons get null here; only a null request
     * reaches super.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        if (request != null) {
            if (!request.isForMainFrame) {
                // Uri path excludes the query, so /favicon.ico?v=2 still matches through its path;
                // unlike the other overload, this match is case-sensitive.
                val url: String? = request.url.path
                if (url != null && url.contains("/favicon.ico")) {
                    // 返回一个空的WebResourceResponse
                    try {
                        val inputStream: InputStream? = view?.context?.assets?.open("empty_favicon.ico")
                        val bufferedInputStream = BufferedInputStream(inputStream)
                        return WebResourceResponse("image/png", null, bufferedInputStream)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }
        return super.shouldInterceptRequest(view, request as WebResourceRequest?)
    }
}
