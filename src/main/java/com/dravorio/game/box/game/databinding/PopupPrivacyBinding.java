/*
 * Abstract binding for the privacy popup layout; it adds no fields of its own.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopupPrivacyBinding extends ViewDataBinding {

    public PopupPrivacyBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
