package com.dravorio.game.box.game.page.recommend;

import android.view.ViewGroup;

import com.dravorio.game.box.game.databinding.ActivityRecommendBinding;

import adlisteners.AdCallback;
import adlisteners.AdViewListener;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.y_2;
import com.dravorio.game.box.game.ads.google.NativeAdManager;

/**
 * Both constructors set the same two fields; only the argument order differs.
 */
public final class RecommendActivityAdCallback implements AdCallback, AdViewListener {
    // Constructor
    public RecommendActivityAdCallback(RecommendActivity activity, ViewGroup.LayoutParams lp) {
        this.activity = activity;
        this.lp = lp;
    }

    public RecommendActivityAdCallback(ViewGroup.LayoutParams lp, RecommendActivity activity) {
        this.lp = lp;
        this.activity = activity;
    }

    // AdCallback and AdViewListener implementation methods
    @Override
    public void onStart() {
    }

    @Override
    public void onFinished(String message) {
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // Each event hands a different job, built over the same lp and activity, to y_2.i on the
        // main dispatcher.
        y_2.i(globalScope, MainDispatcherLoader.dispatcher, new RecommendBannerWrapHeightJob(lp, activity, null), 2);
    }

    @Override
    public void onStateChanged(boolean state) {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onAdReady() {
        GlobalScope globalScope = GlobalScope.INSTANCE;
        y_2.i(globalScope, MainDispatcherLoader.dispatcher, new RecommendBannerFixedHeightJob(lp, activity, null), 2);

        // Show Native Ad if available
        NativeAdManager nativeAdManager = activity.nativeAdManager;
        if (nativeAdManager != null) {
            // getBinding() is cast to ActivityRecommendBinding to reach nativeAdContainer.
            NativeAdManager.showNativeAd(nativeAdManager, activity, ((ActivityRecommendBinding) activity.getBinding()).nativeAdContainer);
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShown() {
        GlobalScope globalScope = GlobalScope.INSTANCE;
        y_2.i(globalScope, MainDispatcherLoader.dispatcher, new RecommendBannerWrapHeightJobSecond(lp, activity, null), 2);
    }

    // Member variables
    public final RecommendActivity activity;
    public final ViewGroup.LayoutParams lp;
}
