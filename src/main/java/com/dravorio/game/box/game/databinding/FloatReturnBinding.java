/*
 * Base binding that keeps the floating return button as a final field set once in the constructor,
 * with no observable fields tracked.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FloatReturnBinding extends ViewDataBinding {
  public final Button returnButton;

  public FloatReturnBinding(Object _bindingComponent, View _root,
      Button returnButton) {
    super(_bindingComponent, _root, 0);
    this.returnButton = returnButton;
  }
}
