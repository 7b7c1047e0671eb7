/*
 * Receives ad progress and ad view events for the home screen. onFinished, onAdReady and onShown
 * each start work on the main thread, and the other callbacks are empty. When the ad is ready, it
 * also renders the activity's native ad into the home native container if the activity holds an ad
 * manager.
 */
package com.dravorio.game.box.game.page.home;

import android.view.ViewGroup;

import com.dravorio.game.box.game.ads.google.NativeAdManager;

import adlisteners.AdCallback;
import adlisteners.AdViewListener;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeActivityAdCallback implements AdCallback, AdViewListener {
    // Constructor
    public HomeActivityAdCallback(HomeActivity activity, ViewGroup.LayoutParams lp) {
        this.activity = activity;
        this.lp = lp;
    }

    /**
     * Only the argument order differs from the other constructor; both set the same two final
     * fields.
     */
    public HomeActivityAdCallback(ViewGroup.LayoutParams lp, HomeActivity activity) {
        this.lp = lp;
        this.activity = activity;
    }

    // AdCallback and AdViewListener implementation methods
    @Override
    public void onStart() {
    }

    @Override
    public void onFinished(String message) {
        // Each event hands a different job, built over the same lp and activity, to launch on the
        // main dispatcher.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HomeBannerHeightReset(lp, activity));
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
        // A GlobalScope job is not cancelled when the activity finishes. The main dispatcher runs
        // it on the UI thread, whatever thread delivered the callback.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HomeBannerHeightUpdater(lp, activity));

        // Show Native Ad if available
        NativeAdManager nativeAdManager = activity.adManager;
        // With no manager, the native ad step is skipped, but the job above has already been
        // launched either way.
        if (nativeAdManager != null) {
            NativeAdManager.showNativeAd(nativeAdManager, activity, activity.getBinding().homeAdNativeContainer);
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShown() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HomeBannerHeightResetAlt(lp, activity));
    }

    // Member variables
    public final HomeActivity activity;
    /**
     * One params object is handed to every job launched here, so all of them work on the same
     * instance.
     */
    public final ViewGroup.LayoutParams lp;
}
