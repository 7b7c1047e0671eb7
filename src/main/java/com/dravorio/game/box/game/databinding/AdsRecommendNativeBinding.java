/*
 * Base binding for the recommend native-ad layout, exposing its NativeAdView and a static inflate
 * helper. Callers use inflate to get a detached binding and then reach the ad view through
 * nativeAdView; no observable fields are tracked.
 */
package com.dravorio.game.box.game.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravorio.game.box.game.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class AdsRecommendNativeBinding extends ViewDataBinding {
  /**
   * Set to 0 in the static block below, so it is not a compile-time constant and reading it makes
   * the class initialize.
   */
  public static final int INIT_MARKER;

  public final NativeAdView nativeAdView;

  static {
    INIT_MARKER = 0;
  }

  public AdsRecommendNativeBinding(Object _bindingComponent, View _root,
      NativeAdView nativeAdView) {
    super(_bindingComponent, _root, 0);
    this.nativeAdView = nativeAdView;
  }

  /**
   * Inflates ads_recommend_native on its own, not attached to a parent, and returns its binding.
   */
  public static AdsRecommendNativeBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.ads_recommend_native, null, false);
  }
}
