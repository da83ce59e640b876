/*
 * Loads and shows a Huawei reward ad for the Cocos2d-x game and keeps one ready in the background.
 * loadRewardVideo waits until there is network and the app is in the foreground, then requests an
 * ad. A failed request retries after a delay that grows by 2 s each time, and an ad left unshown
 * is reloaded after 300 s. showRewardVideo plays a loaded ad, reports close or completion to JS on
 * the GL thread, and then schedules the next load. setActivity must be called before the first
 * load.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADRewardVideoManager {

    private static Activity _activity;

    /**
     * Replaced by a new instance on each real load attempt, so showRewardVideo always checks the
     * latest request.
     */
    public RewardAd rewardAd;
    private String rewardID = "YOUR_REWARD_AD_SLOT_ID";
    /**
     * Reset at each show and set by onRewarded. It decides whether closing the ad sends the close
     * callback.
     */
    private boolean isComplete = false;
    /**
     * Seconds since the last successful load, counted up by the timer started in onRewardedLoaded.
     */
    private int second = 0;
    private boolean isLoad = true;
    /**
     * Seconds to wait before retrying after a failed load: 2, then 4, 6 and so on. A successful
     * load sets it back to 2.
     */
    private int wait_second = 2;

    public static void onRewardVideoClose()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoClose()");
            }
        });
    }
    public static void onRewardVideoCloseComplete()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoCloseComplete()");
            }
        });
    }
    /**
     * Calls loadRewardVideo on a Timer thread after delay seconds; for example, 0.5 becomes 500
     * ms. The timer ends with that one call. The failed-load retry and the show's reload use it
     * too.
     */
    void YanShiZhiXing( final double delay) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                loadRewardVideo();
            }
        }, (long)(delay * 1000));
    }

    public void loadRewardVideo(){
        // Stays true while this chain waits, loads or retries; only a loaded ad clears it.
        isLoad = true;
        // While there is no network or the app is in the background, the check repeats every 0.5 s
        // and no new RewardAd is created.
        if(ADManager.getAPNType(_activity) == -1){
            Log.i("ads_reward", "没网络");
            YanShiZhiXing(0.5);
            return;
        }
        if(!ADManager.isForeground(_activity)){
            Log.i("ads_reward", "不在前台");
            YanShiZhiXing(0.5);
            return;
        }
        Log.i("ads_reward", "loadRewardVideo");
        rewardAd = new RewardAd(_activity, rewardID);

        RewardAdLoadListener listener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                Log.i("ads_reward", "fail to load ad, errorCode is:" + errorCode);

                // Sent on every failed attempt, including automatic retries.
                ADRewardVideoManager.onRewardVideoClose();


                // The retry uses the current delay, then the delay grows: the first failure waits
                // 2 s, the second 4 s.
                YanShiZhiXing(wait_second);
                wait_second += 2;
            }

            @Override
            public void onRewardedLoaded() {
                isLoad = false;
                Log.i("ads_reward", "onRewardVideoSuccess");
                second = 0;
                wait_second = 2;
                // Counts the seconds this ad stays unshown and reloads it at 300. A show or a newer
                // load ends the count.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        second++;
                        if(isLoad){
                            timer.cancel();
                        }else if(second >= 300){
                            timer.cancel();
                            loadRewardVideo();
                        }
                    }
                }, 1000, 1000);
            }
        };

        AdParam adParam = new AdParam.Builder().build();
        rewardAd.loadAd(adParam, listener);
    }

    public void addRewardVideo(){

    }

    public void setActivity(Activity activity)
    {
        _activity = activity;
    }

    public void showRewardVideo(){
        Log.i("ads_reward", "showRewardVideo");
        isComplete = false;
        // Only an ad that reports itself loaded is shown. Otherwise JS gets the close callback at
        // once.
        if (rewardAd != null && rewardAd.isLoaded()) {
            Log.i("ads_reward", "isLoaded");
            rewardAd.show(_activity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdClosed() {
                    // Closing sends onRewardVideoClose only when onRewarded has not set isComplete
                    // during this show.
                    if(!isComplete){
                        ADRewardVideoManager.onRewardVideoClose();
                        Log.i("ads_reward", "激励广告任务未完成，不发放奖励");
                    }
                }

                @Override
                public void onRewardAdFailedToShow(int i) {
                    ADRewardVideoManager.onRewardVideoClose();
                    Log.i("ads_reward", "激励广告展示失败");
                }

                @Override
                public void onRewardAdOpened() {
                    Log.i("ads_reward", "onRewardAdOpened");
                }

                @Override
                public void onRewarded(Reward reward) {
                    Log.i("ads_reward", "激励广告任务完成，发放奖励");
                    isComplete = true;
                    ADRewardVideoManager.onRewardVideoCloseComplete();
                }
            });
        }else{
            ADRewardVideoManager.onRewardVideoClose();
        }

        // A reload is scheduled 2 s after a show attempt, whether or not an ad was shown, unless
        // a load or its retry is already pending.
        if(isLoad){
            return;
        }
        isLoad = true;
        YanShiZhiXing(2);
    }

}
