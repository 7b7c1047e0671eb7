// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the video of a native
// ad's media. The stand-in has no video, so hasVideoContent() is false and no callback is made.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    VideoController() {
    }

    public boolean hasVideoContent() {
        // This is always false here; the real controller reports whether the ad's media holds a
        // video.
        return false;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.videoLifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
