// Stand-in for the HMS ads SDK: a loaded native ad. A test fills in its public fields.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.Log;

import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;

import java.util.List;

public class NativeAd {
    public int creativeType;
    public String title;
    public String adSource;
    public String callToAction;
    public String whyThisAd;
    public AppInfo appInfo;
    public MediaContent mediaContent;
    public List<Image> images;
    /**
     * Each ad gets its own operator, and its hasVideo is always false.
     */
    private final VideoOperator videoOperator = new VideoOperator();

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getWhyThisAd() {
        return whyThisAd;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public List<Image> getImages() {
        return images;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    /** The stand-in's ad holds no player or download to release. */
    public void destroy() {
    }

    /**
     * This only logs the title under tag NativeAd, while the SDK opens the app's detail page.
     */
    public void showAppDetailPage(Context context) {
        Log.i("NativeAd", "app detail page of " + title);
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
