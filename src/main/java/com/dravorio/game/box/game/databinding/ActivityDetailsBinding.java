/*
 * Declares the base binding for the details screen, which holds the play text, return icon, return
 * card and web view, and registers no observable fields with ViewDataBinding.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
    public final TextView playClick;
    public final AppCompatImageView returnIcon;
    public final CardView returnCard;
    public final WebView detailsWeb;

    /**
     * Argument order differs from field order: the WebView comes before the CardView.
     */
    public ActivityDetailsBinding(Object obj, View view, TextView textView, AppCompatImageView appCompatImageView, WebView webView, CardView cardView) {
        super(obj, view, 0);
        this.playClick = textView;
        this.returnIcon = appCompatImageView;
        this.detailsWeb = webView;
        this.returnCard = cardView;
    }
}
