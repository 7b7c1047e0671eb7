/*
 * Base binding for the home fragment that stores the banner image and the recommend list; the
 * constructor's recommendList argument becomes the homeRecommendRv field, and no observable fields
 * are tracked.
 */
package com.dravorio.game.box.game.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final AppCompatImageView bannerImage;

  public final RecyclerView homeRecommendRv;

  public FragmentHomeBinding(Object _bindingComponent, View _root,
      AppCompatImageView bannerImage, RecyclerView recommendList) {
    super(_bindingComponent, _root, 0);
    this.bannerImage = bannerImage;
    this.homeRecommendRv = recommendList;
  }
}
