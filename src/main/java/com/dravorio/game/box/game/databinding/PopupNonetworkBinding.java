/*
 * Abstract binding for the no-network popup layout; it adds no fields of its own.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopupNonetworkBinding extends ViewDataBinding {

    public PopupNonetworkBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
