/*
 * Base binding for one recommend list item that keeps its root layout, content layout and the
 * included PopupNonetworkBinding; the 1 passed up reserves the one observed field that the
 * implementation uses for that popup binding.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRecommendItemBinding extends ViewDataBinding {
  public final RelativeLayout itemContent;

  public final PopupNonetworkBinding popupNonetwork;

  public final RelativeLayout itemRoot;

  public LayoutRecommendItemBinding(Object _bindingComponent, View _root,
      RelativeLayout itemRoot, RelativeLayout itemContent, PopupNonetworkBinding inclPopup) {
    super(_bindingComponent, _root, 1);
    this.itemContent = itemContent;
    this.popupNonetwork = inclPopup;
    this.itemRoot = itemRoot;
  }
}
