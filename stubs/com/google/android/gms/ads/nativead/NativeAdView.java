// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the view that holds a
// native ad's asset views. setNativeAd records the impression and makes the asset views clickable.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View callToActionView;
    private View bodyView;
    private View iconView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View headlineView) {
        this.headlineView = headlineView;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View iconView) {
        this.iconView = iconView;
    }

    /** Binds the ad: its asset views set so far become clickable, and the impression is recorded. */
    public void setNativeAd(NativeAd nativeAd) {
        if (nativeAd == null) {
            return;
        }
        View[] assets = {headlineView, callToActionView, bodyView, iconView, mediaView};
        for (View asset : assets) {
            if (asset != null) {
                asset.setOnClickListener(view -> nativeAd.recordClick());
            }
        }
        // The impression is recorded as soon as the ad is bound, not when the view becomes visible
        // as with the real SDK.
        nativeAd.recordImpression();
    }
}
