/*
 * Base binding for one ad card in the home recommend list; its constructor stores the adCard
 * argument as cardView and tracks no observable fields.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomeRecommendAdsBinding extends ViewDataBinding {
  public final CardView cardView;

  public LayoutHomeRecommendAdsBinding(Object _bindingComponent, View _root,
      CardView adCard) {
    super(_bindingComponent, _root, 0);
    this.cardView = adCard;
  }
}
