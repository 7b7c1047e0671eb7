/*
 * Abstract binding for the toolbar layout, holding its root RelativeLayout as a public field.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

    public final RelativeLayout toolbarLayout;

    public LayoutToolbarBinding(Object _bindingComponent, View _root,
        RelativeLayout toolbarLayout) {
        // Passes zero observable local fields to the superclass.
        super(_bindingComponent, _root, 0);
        this.toolbarLayout = toolbarLayout;
    }

}
