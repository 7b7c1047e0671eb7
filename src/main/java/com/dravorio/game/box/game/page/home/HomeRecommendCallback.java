/*
 * Toggles a home recommendation item's views on ad lifecycle events. It hides the label when the
 * ad hides and shows the image and label when the ad finishes. Start, retry, cancel and state
 * changes leave the item untouched.
 */
package com.dravorio.game.box.game.page.home;

import android.view.View;

import com.dravorio.game.box.game.databinding.LayoutHomeRecommendBinding;

import adlisteners.AdCallback;

public final class HomeRecommendCallback implements AdCallback {
    public final LayoutHomeRecommendBinding binding;

    public HomeRecommendCallback(LayoutHomeRecommendBinding binding) {
        this.binding = binding;
    }


    @Override
    public final void onHide() {
        binding.recommendLabel.setVisibility(View.GONE);
    }

    @Override
    public final void onStateChanged(boolean visible) {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onFinished(String message) {
        binding.recommendImage.setVisibility(View.VISIBLE);
        binding.recommendLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCancel() {

    }
}
