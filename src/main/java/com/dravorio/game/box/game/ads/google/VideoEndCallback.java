/*
 * Provides a Mobile Ads video lifecycle callback that stores the NativeAdManager it is built with
 * and, when a video ends, runs only the base handler.
 */
package com.dravorio.game.box.game.ads.google;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    public final NativeAdManager owner;

    public VideoEndCallback(NativeAdManager nativeAdManager) {
        this.owner = nativeAdManager;
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
