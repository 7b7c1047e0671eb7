/*
 * Declares the privacy screen's base binding, which holds the return icon, the toolbar return
 * layout and the WebView, with no observable fields registered.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    public final AppCompatImageView returnIcon;
    public final RelativeLayout toolbarReturnRel;
    public final WebView web;

    /**
     * The RelativeLayout goes to toolbarReturnRel and the image view passed last to returnIcon.
     */
    public ActivityPrivacyBinding(Object obj, View view, RelativeLayout relativeLayout, WebView webView, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.toolbarReturnRel = relativeLayout;
        this.web = webView;
        this.returnIcon = appCompatImageView;
    }
}
