package com.dravorio.game.box.game.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The caller supplies the local field count. INIT_MARKER is fixed at 0.
 */
public abstract class LayoutTestguideBinding extends ViewDataBinding {
  public static final int INIT_MARKER;

  static {
    INIT_MARKER = 0;
  }

  public LayoutTestguideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
