/*
 * Places a Huawei banner ad at the bottom centre of the activity and reports its load and close to
 * the Cocos script side. setActivity sets the banner size from the screen, and initBanner permits
 * loading. setVisible(true) then calls addBanner when no view exists yet. addBanner creates the
 * view and starts the load. On a successful load the stored Y offset is applied, and the banner is
 * hidden again if it was made invisible in the meantime. A close that is not preceded by an open
 * removes the view, so the next setVisible(true) builds a new one.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADBannerManager {
    /**
     * True from an open until the next close; only a close seen while this is true removes the
     * view.
     */
    boolean banner_visible = false;
    boolean is_close_banner = true;
    public BannerView bannerView;
    
    private String bannerID = "YOUR_BANNER_AD_ID";
    private FrameLayout.LayoutParams __layoutParams = null;
    /**
     * Set while a load is pending or a view is shown, so repeated addBanner calls start only one
     * load; cleared on failure or removal.
     */
    private boolean _isLoad = false;

    
    private AdListener adListener = null;

    public int __width = 0;
    public int __height = 0;
    
    public boolean isCanLoadBanner = false;
    
    public int _banner_y=  0;
    
    private static Activity _activity;
    /**
     * Rounds to the nearest pixel: at density 2.0, 50 dip gives 100.5, truncated to 100.
     */
    public static int dip2px(Activity activity,int dip)
    {
        float s = activity.getResources().getDisplayMetrics().density;
        return (int) (dip * s + 0.5f);
    }
    /**
     * Rounds to the nearest dip: 101 px at density 2.0 gives 50.5 + 0.5 = 51.
     */
    public static int px2dip(Activity activity, int px)
    {
        float s = activity.getResources().getDisplayMetrics().density;
        return (int)(px / s + 0.5f);
    }
    
    public static void onBannerClose(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].closeBanner()");
            }
        });
    }
    
    public static void onBannerSuccess(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onBannerSuccess()");
            }
        });
    }
    
    
    public void initBanner(){
        isCanLoadBanner = true;
    }
    
    /**
     * Returns early unless initBanner has run, no view exists and no load is pending.
     */
    public void addBanner(){
        
        if(!isCanLoadBanner){
            return ;
        }
        
        if (bannerView != null)
        {
            return;
        }
        
        if(_isLoad){
            return;
        }
        _isLoad = true;
        bannerView = new BannerView(_activity);
        bannerView.setAdId(bannerID);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        bannerView.setBannerRefresh(60);


        // Uses the size from setActivity, so setActivity must run before this.
        __layoutParams = new FrameLayout.LayoutParams(__width, __height);
        __layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        _activity.addContentView(bannerView,__layoutParams);
        
        AdParam adParam = new AdParam.Builder().build();
        bannerView.loadAd(adParam);
        
        adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.i("ads_banner", "获取广告成功");
                // Reset so that a close arriving without an open removes the view.
                is_close_banner = true;
                onBannerSuccess();
                // Applies the Y offset once the ad has loaded, and hides the banner if it was made
                // invisible while loading.
                loadBanner();
            }
            
            @Override
            public void onAdFailed(int errorCode) {
                _isLoad = false;
                Log.i("ads_banner", "获取广告失败:" + errorCode);
            }
            
            @Override
            public void onAdOpened() {
                // A close that follows an open leaves the view in place.
                is_close_banner = false;
                Log.i("ads_banner", "onAdOpened");
            }
            
            @Override
            public void onAdClicked() {
                Log.i("ads_banner", "onAdClicked");
            }
            
            @Override
            public void onAdLeave() {
                Log.i("ads_banner", "onAdLeave");
            }
            
            @Override
            public void onAdClosed() {
                Log.i("ads_banner", "onAdClosed");
                if(is_close_banner){
                    _isLoad = false;
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    // Clearing the field lets addBanner and setVisible create a new view later.
                    bannerView = null;
                    onBannerClose();
                }
                is_close_banner = true;
            }
        };
        bannerView.setAdListener(adListener);
    }

    
    public void loadBanner(){
        changeBannerY();
        
        Log.i("ads_banner", "width = " + __width + "----height = " + __height);
        if(!banner_visible){
            setVisible(false);
        }
        
    }

    
    /**
     * The activity is stored here, and the banner size is worked out from it.
     */
    public void setActivity(Activity act){
        _activity = act;

        //获取屏幕尺寸，横屏时横幅宽度取屏幕宽度的1/2.5
        final Point point = new Point();
        _activity.getWindowManager().getDefaultDisplay().getSize(point);
        // A 1920x1080 landscape screen gives 1920 / 2.5 = 768; a portrait screen keeps its full
        // width.
        __width = Math.round(point.x / (point.x > point.y? 2.5f: 1.0f));

        //高度按宽高比 6.4:1 计算
        __height = (int)(__width / 6.4);

    }

    
    public void changeBannerY(){

        Log.i("ads_banner", "change Admob Banner Y" + _banner_y);
        // The view exists only after addBanner. Before that the Y is only stored. The banner sits at
        // the bottom, so the Y is counted up from the bottom edge.
        if(bannerView!=null){
            __layoutParams.bottomMargin = _banner_y;
            bannerView.setLayoutParams(__layoutParams);
        }
    }
    
    
    public int getBannerWidth(){
        return __width;
    }
    public int getBannerHeight(){
        return __height;
    }
    
    /**
     * Does nothing until setActivity has run. With no view, true starts addBanner and false only
     * records the flag that loadBanner reads after a load.
     */
    public void setVisible(boolean visible){
        if(_activity == null){
            return;
        }
        banner_visible = visible;
        if(bannerView == null){
            if (banner_visible){
                Log.i("ads_banner", "setVisible : " + visible + "---addBanner");
                addBanner();
            }
        }else{
            Log.i("ads_banner", "setVisible : " + visible);
            bannerView.setVisibility(banner_visible ? View.VISIBLE : View.GONE);
        }
    }
    
}
