package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The three links are RelativeLayouts; rootLayout, the root, is a LinearLayout, so code that
 * treats all four alike must not cast it to RelativeLayout.
 */
public abstract class LayoutDrawerBinding extends ViewDataBinding {
  public final RelativeLayout drawerFeedbackClick;

  public final RelativeLayout drawerPrivacyClick;

  public final RelativeLayout drawerTermsClick;

  public final LinearLayout rootLayout;

  public LayoutDrawerBinding(Object _bindingComponent, View _root,
      RelativeLayout drawerFeedbackClick, RelativeLayout drawerPrivacyClick,
      RelativeLayout drawerTermsClick, LinearLayout rootLayout) {
    // 0 local fields, so nothing in the drawer is observed.
    super(_bindingComponent, _root, 0);
    this.drawerFeedbackClick = drawerFeedbackClick;
    this.drawerPrivacyClick = drawerPrivacyClick;
    this.drawerTermsClick = drawerTermsClick;
    this.rootLayout = rootLayout;
  }
}
