package com.dravorio.game.box.game.ads.google;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    public final NativeAdManager owner;

    public VideoEndCallback(NativeAdManager nativeAdManager) {
        this.owner = nativeAdManager;
    }

    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public final void onVideoEnd() {
        // getClass() has no other effect here; it throws NullPointerException if owner is null,
        // before the superclass hook runs.
        this.owner.getClass();
        super.onVideoEnd();
    }
}
