// Stand-in for the HMS ads SDK's reward ad. Callbacks come on the main looper. A load gets an ad only
// when a test set fill; a shown ad opens, is watched to its reward when a test set rewarded, and closes.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    public static boolean fill = false;
    public static boolean rewarded = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded = false;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, final RewardAdLoadListener listener) {
        final boolean filled = fill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
                if (filled) {
                    listener.onRewardedLoaded();
                } else {
                    listener.onRewardAdFailedToLoad(AdParam.NO_AD);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardAdStatusListener listener) {
        final boolean watched = rewarded;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardAdOpened();
                if (watched) {
                    listener.onRewarded(new Reward() {
                    });
                }
                listener.onRewardAdClosed();
            }
        });
    }
}
