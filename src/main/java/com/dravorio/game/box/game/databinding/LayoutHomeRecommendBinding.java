/*
 * Base binding for one recommend tile on the home screen, holding its card, corner label, image,
 * name text, name background and inner layout as final fields. The static bind method attaches a
 * binding to a view already inflated from layout_home_recommend instead of inflating a new one.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.game.box.game.R;
import com.dravorio.game.box.game.widgets.CornerLabelView;

public abstract class LayoutHomeRecommendBinding extends ViewDataBinding {
  public final CardView cardView;

  public final CornerLabelView recommendLabel;

  public final AppCompatImageView recommendImage;

  public final TextView recommendName;

  public final RelativeLayout recommendNameBg;

  public final RelativeLayout recommendInnerRel;

  /**
   * recommendLabel comes first in the parameter list although cardView is declared first, so
   * callers must pass the label before the card.
   */
  public LayoutHomeRecommendBinding(Object _bindingComponent, View _root,
      CornerLabelView recommendLabel, CardView recommendCard,
      AppCompatImageView recommendImage, TextView recommendName,
      RelativeLayout recommendNameBg, RelativeLayout recommendInnerRel) {
    super(_bindingComponent, _root, 0);
    this.cardView = recommendCard;
    this.recommendLabel = recommendLabel;
    this.recommendImage = recommendImage;
    this.recommendName = recommendName;
    this.recommendNameBg = recommendNameBg;
    this.recommendInnerRel = recommendInnerRel;
  }

  public static LayoutHomeRecommendBinding bind(View view) {
    // Uses the default component from DataBindingUtil; the cast relies on the view having been
    // inflated from layout_home_recommend.
    return (LayoutHomeRecommendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.layout_home_recommend);
  }
}
