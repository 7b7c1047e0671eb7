/*
 * Receives ad progress and ad view events for the privacy screen. onFinished, onAdReady and
 * onShown each start work on the main thread over the same layout params and activity, and the
 * other callbacks are empty. When the ad is ready, it also renders the activity's native ad into
 * the toolbar return layout if the activity holds an ads manager.
 */
package com.dravorio.game.box.game.page.privacy;

import android.view.ViewGroup;

import com.dravorio.game.box.game.ads.google.NativeAdManager;

import adlisteners.AdCallback;
import adlisteners.AdViewListener;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PrivacyActivityAdCallback implements AdCallback, AdViewListener {
    // Constructor
    public PrivacyActivityAdCallback(PrivacyActivity activity, ViewGroup.LayoutParams lp) {
        this.activity = activity;
        this.lp = lp;
    }

    /**
     * Only the argument order differs from the other constructor; both set the same two final
     * fields.
     */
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
        // Each event hands a different job, built over the same lp and activity, to launch on the
        // main dispatcher.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PrivacyBannerWrapContent(lp, activity));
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
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new HeightAdjustCoroutine(lp, activity));

        // Show Native Ad if available
        NativeAdManager adsManager = activity.adsManager;
        // With no manager, the native ad step is skipped, but the job above has already been
        // launched either way.
        if (adsManager != null) {
            NativeAdManager.showNativeAd(adsManager, activity, activity.getBinding().toolbarReturnRel);
        }
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShown() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PrivacyViewWrapContent(lp, activity));
    }

    // Member variables
    public final PrivacyActivity activity;
    /**
     * One params object is handed to every job launched here, so all of them work on the same
     * instance.
     */
    public final ViewGroup.LayoutParams lp;
}
