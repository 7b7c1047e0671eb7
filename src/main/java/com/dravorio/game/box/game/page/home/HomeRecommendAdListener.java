/*
 * Switches a home recommendation list item between its own content and a native ad. When the ad is
 * ready, the item's image and label are hidden, the name background is shown, and the native ad
 * held by the row's game model is rendered into the item's inner layout. When the ad is shown, the
 * image and label come back.
 */
package com.dravorio.game.box.game.page.home;

import android.view.View;
import android.widget.RelativeLayout;

import com.drake.brv.BindingAdapter;
import com.dravorio.game.box.game.ads.google.NativeAdManager;
import com.dravorio.game.box.game.databinding.LayoutHomeRecommendBinding;
import com.dravorio.game.box.game.http.model.game.GameModel;

import adlisteners.AdViewListener;

public final class HomeRecommendAdListener implements AdViewListener {
    public final LayoutHomeRecommendBinding binding;
    public final BindingAdapter.BindingViewHolder viewHolder;
    public final HomeActivity activity;

    public HomeRecommendAdListener(LayoutHomeRecommendBinding binding, BindingAdapter.BindingViewHolder viewHolder, HomeActivity activity) {
        this.binding = binding;
        this.viewHolder = viewHolder;
        this.activity = activity;
    }


    @Override
    public final void onAdReady() {
        binding.recommendImage.setVisibility(View.GONE);
        binding.recommendLabel.setVisibility(View.GONE);
        binding.recommendNameBg.setVisibility(View.VISIBLE);
        // The row's model must be a GameModel, or the cast throws. It is read when the event
        // fires, so it reflects whatever the holder is bound to at that moment.
        GameModel game = (GameModel) viewHolder.getModel();
        NativeAdManager nativeGoogleUtils = game.getNativeGoogleUtils();
        if (nativeGoogleUtils != null) {
            RelativeLayout innerRel = binding.recommendInnerRel;
            NativeAdManager.showNativeAd(nativeGoogleUtils, activity, innerRel);
        }
    }

    @Override
    public final void onShown() {
        // recommendNameBg is left visible here; only the image and label are restored.
        binding.recommendImage.setVisibility(View.VISIBLE);
        binding.recommendLabel.setVisibility(View.VISIBLE);
    }
}
