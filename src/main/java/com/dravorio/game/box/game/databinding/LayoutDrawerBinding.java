package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * drawerTermsClick is a LinearLayout while the other three are RelativeLayouts, so code that
 * treats all four alike must not cast it to RelativeLayout.
 */
public abstract class LayoutDrawerBinding extends ViewDataBinding {
  public final RelativeLayout drawerFeedbackClick;

  public final RelativeLayout drawerList;

  public final RelativeLayout drawerPrivacyClick;

  public final LinearLayout drawerTermsClick;

  public LayoutDrawerBinding(Object _bindingComponent, View _root,
      RelativeLayout drawerFeedbackClick, RelativeLayout drawerList,
      RelativeLayout drawerPrivacyClick, LinearLayout drawerTermsClick) {
    // 0 local fields, so nothing in the drawer is observed.
    super(_bindingComponent, _root, 0);
    this.drawerFeedbackClick = drawerFeedbackClick;
    this.drawerList = drawerList;
    this.drawerPrivacyClick = drawerPrivacyClick;
    this.drawerTermsClick = drawerTermsClick;
  }
}
