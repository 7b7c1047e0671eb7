// Stand-in for the Google Mobile Ads SDK, which no registry here serves: SDK start-up.
package com.google.android.gms.ads;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** Answers the listener on the main thread, from any calling thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener == null) {
            return;
        }
        // No SDK or mediation start-up happens; the listener only gets an empty status.
        StandIn.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }

    /** Nothing to register with: the stand-in serves no ads inside web views. */
    public static void registerWebView(WebView webView) {
    }
}
