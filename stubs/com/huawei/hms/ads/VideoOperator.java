// Stand-in for the HMS ads SDK: the video of a native ad. The stand-in ads carry no video.
package com.huawei.hms.ads;

public class VideoOperator {
    public boolean hasVideo() {
        return false;
    }

    /** Without video, no lifecycle event ever comes. */
    public void setVideoLifecycleListener(VideoLifecycleListener listener) {
    }

    public static abstract class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}
