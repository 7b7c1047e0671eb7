/*
 * Declares the navigation screen's base binding, which holds the drawer layout, the included
 * drawer binding, the ad container and the fragment container. It registers one observable field
 * with ViewDataBinding, the slot used for the included drawer binding.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityNavBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final LayoutDrawerBinding layoutDrawer;
    public final RelativeLayout adContainer;
    public final FragmentContainerView fragmentContainer;

    /**
     * Argument order differs from field order: the RelativeLayout passed first becomes
     * adContainer.
     */
    public ActivityNavBinding(Object obj, View view, RelativeLayout relativeLayout, DrawerLayout drawerLayout, LayoutDrawerBinding layoutDrawerBinding, FragmentContainerView fragmentContainerView) {
        super(obj, view, 1);
        this.adContainer = relativeLayout;
        this.drawerLayout = drawerLayout;
        this.layoutDrawer = layoutDrawerBinding;
        this.fragmentContainer = fragmentContainerView;
    }
}
