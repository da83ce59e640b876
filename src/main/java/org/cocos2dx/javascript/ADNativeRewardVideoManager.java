/*
 * Shows a Huawei native ad as a full-screen overlay for a Cocos2d-x game and reports each stage to
 * JavaScript through SDKManager callbacks run on the GL thread. setActivity must run first: it
 * stores the activity, records the screen orientation, and attaches a hidden background view and
 * loading view. loadRewardVideo then creates the loader builder with its listeners.
 * showRewardVideo calls loadNativeAd, which finishes the loader and sends the request. A loaded ad
 * goes to onShow, which picks a layout by creative type, attaches and fills it, and wires the
 * close and why buttons; removeInterstitial tears it down again. A failed load hands over to the
 * reward video in ADManager.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigruby.FamilyVillaDecoration.huawei.R;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;

import java.util.Timer;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADNativeRewardVideoManager {

    /**
     * Static, so every instance shares the activity last passed to setActivity, and all views are
     * inflated into it and looked up through it.
     */
    private static Activity _activity;

    /**
     * Rebuilt from builder by initParams on each loadNativeAd, so it stays null until the first
     * request.
     */
    private NativeAdLoader nativeAdLoader = null;
    private String TAG = "native_reward";
    private static String ad_key = "YOUR_NATIVE_AD_SLOT_ID";

    /**
     * Full-screen background inflated in setActivity; setActivity, onShow and removeInterstitial
     * all set it to GONE.
     */
    private View nativeBGView = null;
    private View loadingView = null;

    /**
     * The ad layout currently attached. It is null between shows, so onShow can detect an
     * unmatched creative type and the posted removal can skip when there is nothing to remove.
     */
    private NativeView nativeView;
    /**
     * The most recently loaded ad, stored by the load listener and read by every fill method and
     * click handler.
     */
    private NativeAd nativeAD;
    private FrameLayout.LayoutParams layoutParams;
    private NativeAdLoader.Builder builder;
    /**
     * True when the screen was wider than tall at setActivity. It is set only there, so a later
     * rotation does not change it.
     */
    private boolean isHeng = false;
    /**
     * Guards removeInterstitial. It starts true, onShow clears it once an ad is attached, and the
     * first removal sets it again so later close taps do nothing.
     */
    public boolean isClose = true;
    public Timer timer = new Timer();


    /**
     * Posts the JS call to the Cocos GL thread because the callers here run on ad SDK and UI
     * callbacks, not on the thread that drives the JS engine.
     */
    public static void onRewardVideoClose()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoClose()");
            }
        });
    }
    /**
     * Same GL-thread posting as onRewardVideoClose, for the completion callback that
     * removeInterstitial sends.
     */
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
     * Same GL-thread posting, for the success callback that is sent on entry to loadRewardVideo,
     * after each load outcome, and after removal.
     */
    public static void onRewardVideoSuccess()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onRewardVideoSuccess()");
            }
        });
    }
    /**
     * Finishes the loader from builder, so loadRewardVideo must have run first to create builder.
     * The configuration starts video with sound and requests custom dislike and multiple images.
     */
    public void initParams() {
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setStartMuted(false)
                .build();

        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setVideoConfiguration(videoConfiguration)
                .setRequestCustomDislikeThisAd(true)
                .setRequestMultiImages(true)
                .setChoicesPosition(4)
                .build();

        nativeAdLoader = builder.setNativeAdOptions(adConfiguration).build();
    }
    /**
     * Clears the old ad and view before the new request, so onShow can tell whether a template was
     * filled. The result arrives later through the listeners that loadRewardVideo attached.
     */
    public  void loadNativeAd(){
        nativeView = null;
        nativeAD = null;
        initParams();
        nativeAdLoader.loadAd(new AdParam.Builder().build());
    }
    /**
     * Only prepares builder and its listeners; loadNativeAd sends the request. A loaded ad is
     * stored and shown at once. A failed load falls back to ADManager._rewardvideo instead.
     */
    public  void loadRewardVideo(){
        onRewardVideoSuccess();
        builder = new NativeAdLoader.Builder(_activity, ad_key);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                Log.i(TAG,"onNativeAdLoaded");
                // Stored before onShow runs, because onShow reads nativeAD and bails out when it
                // is null.
                nativeAD = ad;
                onShow();
                onRewardVideoSuccess();
            }
        }).setAdListener(new AdListener(){
            @Override
            public void onAdFailed(int errorCode) {
                Log.i(TAG,"errcode = "+errorCode);
                ADManager._rewardvideo.showRewardVideo();
                onRewardVideoSuccess();
            }
        });
    }

    public void addRewardVideo(){

    }

    /**
     * Fills in the app name, developer and version, and wires the permission, privacy and detail
     * links. It runs right after a template method, so nativeView holds the layout that was just
     * inflated. The click handlers call getAppInfo again when tapped instead of keeping a copy.
     */
    public void onAddSixMainMsg(){
        TextView nameView =   nativeView.findViewById(R.id.nameView);
        TextView developerView =   nativeView.findViewById(R.id.developerView);
        TextView versionView =   nativeView.findViewById(R.id.versionView);
        TextView permissionView =   nativeView.findViewById(R.id.permissionView);
        TextView privacyView =   nativeView.findViewById(R.id.privacyView);
        TextView ad_sign =   nativeView.findViewById(R.id.nameView);

        // An ad that promotes no app carries no app info, so there is nothing to fill.
        if (nativeAD.getAppInfo() == null) {
            return;
        }
        nameView.setText(nativeAD.getAppInfo().getAppName());
        developerView.setText(nativeAD.getAppInfo().getDeveloperName());
        versionView.setText(nativeAD.getAppInfo().getVersionName());

        permissionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeAD.getAppInfo().showPermissionPage(_activity);
            }
        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeAD.getAppInfo().showPrivacyPolicy(_activity);
            }
        });
        ad_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nativeAD.showAppDetailPage(_activity);
            }
        });
    }

    /**
     * Attaches the image-only layout and binds its media and call-to-action views. In landscape
     * the width is set to the screen height, so a 2340x1080 screen gives a centered ad 1080 px
     * wide; in portrait the ad spans the parent.
     */
    public void onLoadLargeImageOnlyAd() {
        nativeView = (NativeView) View.inflate(_activity, R.layout.native_image_only_template,null);
        if(isHeng){
            Point point = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(point);// 获取屏幕的宽高
            int height  = point.y;
            layoutParams = new FrameLayout.LayoutParams(height, FrameLayout.LayoutParams.WRAP_CONTENT);
        }else{
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER;
        _activity.addContentView(nativeView, layoutParams);
        // These lookups go through the activity, which only finds views that are already attached,
        // so addContentView has to come first.
        nativeView.setMediaView(_activity.findViewById(R.id.ad_media));
        nativeView.setCallToActionView(_activity.findViewById(R.id.ad_call_to_action));

        // Media content is bound only when the ad has some. When the ad has no call-to-action
        // text, the button is hidden with INVISIBLE, which keeps its space in the layout.
        if (nativeAD.getMediaContent() != null) {
            nativeView.getMediaView().setMediaContent(nativeAD.getMediaContent());
        }

        if (null != nativeView.getCallToActionView()) {
            if (null != nativeAD.getCallToAction()) {
                ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
            }
            nativeView.getCallToActionView().setVisibility(null != nativeAD.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        }
        nativeView.setNativeAd(nativeAD);

    }

    /**
     * Attaches and sizes the layout the same way as the image-only template, then adds a title and
     * a source. The source and call-to-action views are hidden with INVISIBLE when the ad leaves
     * them null.
     */
    public void onLoadLargeImageTextAd() {
        nativeView = (NativeView) View.inflate(_activity, R.layout.native_common_medium_template,null);
        if(isHeng){
            Point point = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(point);
            int height  = point.y;
            layoutParams = new FrameLayout.LayoutParams(height, FrameLayout.LayoutParams.WRAP_CONTENT);
        }else{
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER;
        _activity.addContentView(nativeView, layoutParams);
        nativeView.setTitleView(_activity.findViewById(R.id.ad_title));
        nativeView.setMediaView(_activity.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(_activity.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(_activity.findViewById(R.id.ad_call_to_action));

        ((TextView) nativeView.getTitleView()).setText(nativeAD.getTitle());

        nativeView.getMediaView().setMediaContent(nativeAD.getMediaContent());

        if (null != nativeAD.getAdSource()) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAD.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(null != nativeAD.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        if (null != nativeAD.getCallToAction()) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(null != nativeAD.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // A lifecycle listener is attached only when the creative has video, and it only logs.
        VideoOperator videoOperator = nativeAD.getVideoOperator();
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoEnd() {
                    Log.i(TAG, "NativeAd video play end.");
                }

                @Override
                public void onVideoPlay() {
                    Log.i(TAG, "NativeAd video playing.");
                }

                @Override
                public void onVideoStart() {
                    Log.i(TAG, "NativeAd video play start.");
                }
            });
        }
        nativeView.setNativeAd(nativeAD);

    }

    /**
     * Same attach, sizing and text filling as onLoadLargeImageTextAd, on a layout that also holds
     * an app download button styled by DownloadButtonStyle.
     */
    public void onLoadLargeImageTextAdWithDownLoadAppButton() {

        nativeView = (NativeView) View.inflate(_activity, R.layout.native_ad_with_app_download_btn_template,null);
        if(isHeng){
            Point point = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(point);// 获取屏幕的宽高
            int height  = point.y;
            layoutParams = new FrameLayout.LayoutParams(height, FrameLayout.LayoutParams.WRAP_CONTENT);
        }else{
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER;
        _activity.addContentView(nativeView, layoutParams);
        nativeView.setTitleView(_activity.findViewById(R.id.ad_title));
        nativeView.setMediaView(_activity.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(_activity.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(_activity.findViewById(R.id.ad_call_to_action));

        ((TextView) nativeView.getTitleView()).setText(nativeAD.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAD.getMediaContent());
        if (null != nativeAD.getAdSource()) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAD.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(null != nativeAD.getAdSource() ? View.VISIBLE : View.INVISIBLE);
        if (null != nativeAD.getCallToAction()) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
        }
        nativeView.setNativeAd(nativeAD);

        AppDownloadButton button = nativeView.findViewById(R.id.app_download_btn);
        button.setAppDownloadButtonStyle(new DownloadButtonStyle(_activity));
        // The register result decides which control stays on screen. If it succeeds, the download
        // button is shown and refreshed and the call-to-action view is set to GONE. If it fails,
        // the button is set to GONE and the call-to-action view is made visible.
        if (nativeView.register(button)) {
            button.setVisibility(View.VISIBLE);
            button.refreshAppStatus();
            nativeView.getCallToActionView().setVisibility(View.GONE);

        } else {
            button.setVisibility(View.GONE);
            nativeView.getCallToActionView().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the title, source and call to action, then copies images into the three image views.
     */
    public void onLoadThreeImageTextAd() {
        nativeView = (NativeView) View.inflate(_activity, R.layout.native_three_images_template,null);
        if(isHeng){
            Point point = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(point);// 获取屏幕的宽高
            int height  = point.y;
            layoutParams = new FrameLayout.LayoutParams(height, FrameLayout.LayoutParams.WRAP_CONTENT);
        }else{
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.gravity = Gravity.CENTER;
        _activity.addContentView(nativeView, layoutParams);
        nativeView.setTitleView(_activity.findViewById(R.id.ad_title));
        nativeView.setAdSourceView(_activity.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(_activity.findViewById(R.id.ad_call_to_action));

        ImageView view1 = _activity.findViewById(R.id.image_view_1);
        ImageView view2 = _activity.findViewById(R.id.image_view_2);
        ImageView view3 = _activity.findViewById(R.id.image_view_3);

        ((TextView) nativeView.getTitleView()).setText(nativeAD.getTitle());
        if (null != nativeAD.getAdSource()) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAD.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(null != nativeAD.getAdSource() ? View.VISIBLE : View.INVISIBLE);
        if (null != nativeAD.getCallToAction()) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(null != nativeAD.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Images are set only when at least three exist. An ad with two images leaves all three
        // views as inflated, and only the first three images are ever used.
        if (null != nativeAD.getImages() && nativeAD.getImages().size() >= 3) {
            view1.setImageDrawable(nativeAD.getImages().get(0).getDrawable());
            view2.setImageDrawable(nativeAD.getImages().get(1).getDrawable());
            view3.setImageDrawable(nativeAD.getImages().get(2).getDrawable());
        }

        nativeView.setNativeAd(nativeAD);

    }

    /**
     * Called by the load listener. If setActivity or loadNativeAd has not run, or no ad arrived,
     * it sends the close callback and stops. Otherwise the creative type picks one of four
     * templates, and each template is followed by the app info fill.
     */
    public void onShow(){
        if(_activity == null || nativeAdLoader == null || nativeAD == null){
            onRewardVideoClose();
            Log.i(TAG,"onShow null");
            return;
        }
        if (nativeAdLoader == null || nativeAD == null) {
            Log.i(TAG,"showInterstitial Error!");
            return;
        }

        int adType = nativeAD.getCreativeType();
        Log.i(TAG,"Native ad createType is " + adType);
        // Pick the template that matches the creative type
        switch (adType) {
            // Each group of codes from getCreativeType shares a template. For example, 103 goes to
            // the download-button layout and 8 goes to the three-image layout.
            case 2:
            case 102:
                onLoadLargeImageOnlyAd();
                onAddSixMainMsg();
                break;
            case 3:
            case 6:
            case 7:
            case 9:
                onLoadLargeImageTextAd();
                onAddSixMainMsg();
                break;
            case 103:
            case 106:
            case 107:
                onLoadLargeImageTextAdWithDownLoadAppButton();
                onAddSixMainMsg();
                break;
            case 8:
            case 108:
                onLoadThreeImageTextAd();
                onAddSixMainMsg();
                break;
            default:
                Log.i(TAG,"Undefined creative type");
        }
        // An unmatched creative type leaves nativeView null, because loadNativeAd cleared it. We
        // return before isClose is cleared, so nothing is shown, and JS is told the video closed.
        if(nativeView == null){
            onRewardVideoClose();
            return;
        }

        // From here the ad counts as shown. Clearing isClose lets removeInterstitial act once, and
        // ADManager.isNative stays true until that removal clears it.
        isClose = false;
        ADManager.isNative = true;
        nativeBGView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // Each bringToFront call moves its view to the top in turn, so the final stack from the
        // top is the loading view, the ad, then the background. The background and loading views
        // are both GONE at this point.
        nativeBGView.bringToFront();
        nativeView.bringToFront();
        loadingView.bringToFront();

        // Found through the activity, so these buttons come from the template that was just
        // attached.
        ImageView close = _activity.findViewById(R.id.iv_close);
        ImageView why = _activity.findViewById(R.id.iv_why);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG,"on Click close");
                removeInterstitial();
            }
        });
        why.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG,"on Click why");
                // Opens the ad's why-this-ad address in whichever app handles ACTION_VIEW for it.
                _activity.startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse(nativeAD.getWhyThisAd())));
            }
        });
    }


    /**
     * The isClose check and set run on the caller's thread, so a repeated close tap returns at
     * once. The view work is posted to the UI thread.
     */
    public void removeInterstitial(){
        if(isClose){
            return;
        }
        isClose = true;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nativeView == null) {
                    return;
                }
                Log.i(TAG,"removeInterstitial()");
                ((ViewGroup) nativeView.getParent()).removeView(nativeView);
                // The closed ad and its view are released, so their media stays held no longer.
                nativeView.destroy();
                nativeAD.destroy();
                nativeView = null;
                // JS first gets the close-complete callback, then isNative is cleared, then a
                // success callback follows.
                nativeBGView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                onRewardVideoCloseComplete();
                ADManager.isNative = false;
                onRewardVideoSuccess();
            }
        });
    }

    /**
     * Must run before any show. It sets the shared activity, decides the orientation, and attaches
     * the background and loading views. For example, a 1080x2340 screen gives isHeng false and the
     * portrait loading layout centered at the bottom, while 2340x1080 gives the landscape one at
     * the bottom right.
     */
    public void setActivity(Activity activity)
    {
        _activity = activity;
        Point point = new Point();
        _activity.getWindowManager().getDefaultDisplay().getSize(point);
        //屏幕宽度大于屏幕高度，则为横屏，否则竖屏
        isHeng = point.x > point.y;
        Log.i(TAG,"isHeng = "+isHeng);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
         nativeBGView = View.inflate(_activity, R.layout.activity_native_bg, null);
        _activity.addContentView(nativeBGView, layoutParams);
        // Clickable, so while the background is visible it takes taps instead of letting them
        // reach the game view below.
        nativeBGView.setClickable(true);
        nativeBGView.setVisibility(View.GONE);

        if(isHeng){
            loadingView = View.inflate(_activity, R.layout.native_loading_heng, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            _activity.addContentView(loadingView, params);
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        }else{
            loadingView = View.inflate(_activity, R.layout.native_loading, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            _activity.addContentView(loadingView, params);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        loadingView.setVisibility(View.GONE);
    }


    /**
     * Starts a fresh native request. The ad only appears later, in onShow, if the load succeeds.
     */
    public void showRewardVideo(){
        loadNativeAd();
    }

    /**
     * Draws the download button with white text on a rounded drawable in its normal state and with
     * black text while processing.
     */
    private static class DownloadButtonStyle extends AppDownloadButtonStyle {
        public DownloadButtonStyle(Context context) {
            super(context);
            normalStyle.setTextColor(Color.WHITE);
            normalStyle.setBackground(context.getResources().getDrawable(R.drawable.native_button_rounded_corners_shape));
            processingStyle.setTextColor(Color.BLACK);
        }
    }


}
