/*
 * Shows one interstitial ad from the AnyThink SDK and tells the Cocos script side when the ad is
 * closed. Call setActivity first, because initInterstial builds the ad object with the shared
 * activity. Call initInterstial before showInterstial, which reads _interstitial without a null
 * check. A failed load retries after two seconds on a Timer thread. A close reloads the ad and
 * sends the close notice, so the next show can find a ready ad.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADATInterstialManager
{
    /**
     * Static, so every instance uses the activity set last through setActivity.
     */
    private static Activity _activity;
    private ATInterstitial _interstitial = null;
    
    /**
     * The script call is posted to the GL thread because the ad callbacks and showInterstial may
     * run on other threads.
     */
    public static void onInterstitialClose(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onInterstitialClose()");
            }
        });
    }
    
    
    public void initInterstial(){
        _interstitial = new ATInterstitial(_activity, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        _interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                //插屏广告加载成功回调
                Log.i("interstial_ads", "interstial onInterstitialAdLoaded");
            }
            
            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                //插屏广告加载失败回调，2秒后重新加载
                Log.i("interstial_ads", "interstial onInterstitialAdLoadFail--error_code = " + adError.getCode() + "--" + adError.getDesc());
                // A new one-shot Timer is made per failure, so the delayed reload runs on that
                // timer's own thread. The task cancels the timer so the thread ends once the
                // reload has been started.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                                     @Override
                                     public void run() {
                                        timer.cancel();
                                        _interstitial.load();
                                     }
                                },2000);
                
            }
            
            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                //插屏广告被点击回调
                Log.i("interstial_ads", "interstial onInterstitialAdClicked : " + atAdInfo.toString());
            }
            
            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                //插屏广告被显示回调
                Log.i("interstial_ads", "interstial onInterstitialAdShow : " + atAdInfo.toString());
            }
            
            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                //插屏广告被关闭回调，重新加载并通知JS
                Log.i("interstial_ads", "interstial onInterstitialAdClose : " + atAdInfo.toString());
                // The reload comes before the notice, so a new ad starts loading as soon as the
                // old one goes away.
                _interstitial.load();
                onInterstitialClose();
                
            }
            
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                //插屏广告播放回调
                Log.i("interstial_ads", "interstial onInterstitialAdVideoStart : " + entity.toString());
            }
            
            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                //插屏广告播放结束的回调
                Log.i("interstial_ads", "interstial onInterstitialAdVideoEnd : " + entity.toString());
            }
            
            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                //插屏广告播放失败的回调
                Log.i("interstial_ads", "interstial onInterstitialAdVideoError--error_code = " + adError.getCode() + "--" + adError.getDesc());
            }
        });
        
        _interstitial.load();
    }
    
    public void setActivity(Activity act)
    {
        _activity = act;
        
    }
    
    public void showInterstial()
    {
        // When no ad is ready, a load is started and the close notice is sent at once, so the
        // script side hears back even though nothing was shown.
        if (_interstitial.isAdReady()) {
            _interstitial.show(_activity);
        }else{
            _interstitial.load();
            onInterstitialClose();
        }
    }
    
}
