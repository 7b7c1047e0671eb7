/*
 * WebChromeClient that records an integer type at construction. Every progress change is forwarded
 * to the default WebChromeClient handling, whatever that type is.
 */
package com.dravorio.game.box.game.dialog;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The callbacks for Default WebChromeClient Class
 */
public final class ProgressWebChromeClient extends WebChromeClient {

    /*-------------------------Instance Variables-----------------------------*/

    /**
     * client type
     */
    public final int type;

    /*-------------------------Constructor-----------------------------*/

    /**
     * @param type client type
     */
    public ProgressWebChromeClient(int type) {
        // Any int is accepted, and no value changes behavior.
        this.type = type;
    }

    /*-------------------------Public Methods-------------------------------*/

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Cases 0, 1, 2 and default all make the same super call, so type has no effect here.
        switch (type) {
            case 0:
                super.onProgressChanged(view, newProgress);
                return;
            case 1:
                super.onProgressChanged(view, newProgress);
                return;
            case 2:
                super.onProgressChanged(view, newProgress);
                return;
            default:
                // Out-of-range types such as -1 or 7 reach this branch.
                super.onProgressChanged(view, newProgress);
                return;
        }
    }
}
