/*
 * Declares a binding base exposing only the game URL screen's WebView, with no observable fields
 * registered.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameUrlBinding extends ViewDataBinding {
    public final WebView web;

    public ActivityGameUrlBinding(Object obj, View view, WebView webView) {
        super(obj, view, 0);
        this.web = webView;
    }
}
