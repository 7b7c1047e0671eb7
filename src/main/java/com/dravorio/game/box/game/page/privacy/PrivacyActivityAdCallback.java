package com.dravorio.game.box.game.page.privacy;

import android.view.ViewGroup;

import com.dravorio.game.box.game.ads.google.NativeAdManager;

import adlisteners.AdCallback;
import adlisteners.AdViewListener;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.y_2;

/**
 * Both constructors set the same two fields; only the argument order differs.
 */
public final class PrivacyActivityAdCallback implements AdCallback, AdViewListener {
    // Constructor
    public PrivacyActivityAdCallback(PrivacyActivity activity, ViewGroup.LayoutParams lp) {
        this.activity = activity;
        this.lp = lp;
    }

    public PrivacyActivityAdCallback(ViewGroup.LayoutParams lp, PrivacyActivity activity) {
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
        y_2.i(globalScope, MainDispatcherLoader.dispatcher, new PrivacyBannerWrapContent(lp, activity, null), 2);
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
        y_2.i(globalScope, MainDispatcherLoader.dispatcher, new HeightAdjustCoroutine(lp, activity, null), 2);

        // Show Native Ad if available
        NativeAdManager adsManager = activity.adsManager;
        if (adsManager != null) {
            NativeAdManager.showNativeAd(adsManager, activity, activity.getBinding().nativeAdContainer);
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShown() {
        GlobalScope globalScope = GlobalScope.INSTANCE;
        y_2.i(globalScope, MainDispatcherLoader.dispatcher, new PrivacyViewWrapContent(lp, activity, null), 2);
    }

    // Member variables
    public final PrivacyActivity activity;
    public final ViewGroup.LayoutParams lp;
}
