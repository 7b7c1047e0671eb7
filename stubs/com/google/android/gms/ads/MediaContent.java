// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the media of a native ad.
// The stand-in's media holds no video.
package com.google.android.gms.ads;

public final class MediaContent {
    private final VideoController videoController;

    MediaContent(VideoController videoController) {
        this.videoController = videoController;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
