/*
 * Base binding for layout_recommend_null that holds no view fields and lets its subclass choose
 * the observed-field count.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutRecommendNullBinding extends ViewDataBinding {
  public LayoutRecommendNullBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
