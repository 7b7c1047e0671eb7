/*
 * Abstract binding for the PopupCustomInterAd layout, exposing the WebView from that layout as a
 * public field.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class PopupCustomInterAdBinding extends ViewDataBinding {

    public final WebView customInterAdWeb;

    public PopupCustomInterAdBinding(Object _bindingComponent, View _root,
        WebView customInterAdWeb) {
        // No observable local fields.
        super(_bindingComponent, _root, 0);
        this.customInterAdWeb = customInterAdWeb;
    }

}
