/*
 * Base binding for layout_testguide with no view fields, plus a static inflate helper that returns
 * a detached binding; the caller supplies the observed-field count to the constructor.
 */
package com.dravorio.game.box.game.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.game.box.game.R;

public abstract class LayoutTestguideBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block, so reading it makes the class initialize.
   */
  public static final int INIT_MARKER;

  static {
    INIT_MARKER = 0;
  }

  public LayoutTestguideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates layout_testguide on its own, not attached to a parent, and returns its binding.
   */
  public static LayoutTestguideBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.layout_testguide, null, false);
  }
}
