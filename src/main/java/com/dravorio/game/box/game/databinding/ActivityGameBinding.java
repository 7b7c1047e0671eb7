/*
 * Declares the game screen's base binding, which holds the toolbar, the return icon and the game
 * WebView, and registers no observable fields with ViewDataBinding.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameBinding extends ViewDataBinding {
    public final RelativeLayout toolbar;
    public final AppCompatImageView returnIcon;
    public final WebView gameWeb;

    /**
     * The WebView argument is stored in gameWeb, and the image view passed last goes to
     * returnIcon.
     */
    public ActivityGameBinding(Object obj, View view, RelativeLayout relativeLayout, WebView webView, AppCompatImageView appCompatImageView) {
        super(obj, view, 0);
        this.toolbar = relativeLayout;
        this.gameWeb = webView;
        this.returnIcon = appCompatImageView;
    }
}
