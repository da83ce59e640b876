/*
 * Shows a native ad over a Cocos2d-x game and reports its lifecycle back to the script side.
 * setActivity must run first: it stores the shared static activity, detects landscape, and adds a
 * hidden backdrop and loading view. initInterstial then sets up the loader builder with its
 * listeners. Each showInterstial or loadNativeAd call rebuilds the loader and requests one ad.
 * When an ad arrives, onShow picks a layout template by creative type, attaches it to the
 * activity, fills and registers its views, and wires the close and why icons; removeInterstitial
 * takes it down again. Results reach the script through evalString calls posted to the GL thread.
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

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADInterstialManager {

    /**
     * Static, so all instances share it. The loader builder, every template method and every click
     * handler read it, so setActivity must set it before anything else runs.
     */
    private static Activity _activity ;
    //广告位id
    private static String ad_key = "YOUR_NATIVE_AD_ID";
    /**
     * Layout params of the current ad view, rebuilt by each template method. In landscape the
     * width is the screen's shorter side.
     */
    private FrameLayout.LayoutParams __layoutParams;
    private NativeAdLoader.Builder builder;
    /**
     * Stays null until initParams builds it, and onShow refuses to show an ad without it.
     */
    private NativeAdLoader nativeAdLoader = null;
    /**
     * Holds the ad from the latest load callback. loadNativeAd clears it and removeInterstitial
     * destroys it.
     */
    private NativeAd nativeAD;
    private String TAG = "native_map";
    /**
     * The template view currently attached. Null means no ad view was built, which both onShow and
     * the load callback test.
     */
    private NativeView nativeView;

    /**
     * The full-screen backdrop and the loading indicator are created once in setActivity. onShow
     * and removeInterstitial dereference them, so setActivity must have run first.
     */
    private View nativeBGView = null;
    private View loadingView = null;
    /**
     * True when the screen was wider than tall at the time setActivity ran.
     */
    private boolean isHeng = false;

    /**
     * Starts true, so removeInterstitial does nothing until onShow has displayed an ad. It also
     * stops the same ad from being removed twice.
     */
    public  boolean isClose = true;


    /**
     * Posts two separate script callbacks to the GL thread, so both the native-close and the
     * interstitial-close handlers run for one close.
     */
    public static void onNativeClose(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onNativeClose()");
            }
        });

        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {

                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onInterstitialClose()");
            }
        });
    }

    /**
     * Tells the script, on the GL thread, that an ad is now on screen.
     */
    public static void onNativeSuccess(){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc[\"SDKManager\"].onNativeSuccess()");
            }
        });
    }

    //初始化广告
    public void initInterstial()
    {

        // Uses the static activity, so setActivity must already have run. The builder is kept in a
        // field because initParams builds a fresh loader from it on every load.
        builder = new NativeAdLoader.Builder(_activity, ad_key);

        // 设置原生广告加载监听器，通过回调接口接收广告加载成功的事件通知。
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // 广告对象加载成功后的通知回调，使用该回调返回的NativeAd资源来构建广告展示视图。
                Log.i(TAG,"onNativeAdLoaded");
                nativeAD = ad;
              // onShow runs directly from the load callback, so the ad is displayed as soon as it
              // arrives.
              onShow();

              // Success is reported only when onShow built a template for the creative type;
              // otherwise the script side is told the slot closed.
              if (nativeView != null) {
                  ADInterstialManager.onNativeSuccess();
              } else {
                  ADInterstialManager.onNativeClose();
              }
            }
        });

        // 设置广告监听器，接收广告加载失败的事件通知。
        builder.setAdListener(new AdListener() {
            @Override
            public void onAdFailed( final int errorCode) {
                // 广告加载失败的通知回调，异常码含义请参考对应的API文档。
                Log.i(TAG,"onAdFailed errorCode = "+errorCode);
                // A failed load is reported to the script as a close, and then
                // ADManager.showATInterstitial is called in its place.
                ADInterstialManager.onNativeClose();

                ADManager.showATInterstitial();
            }

        });
    }
    public void initParams()
    {
        // Video ads start with sound on.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                // 视频广告播放时开启声音。
                .setStartMuted(false)
                .build();

        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                //广告设置视频播放配置
                .setVideoConfiguration(videoConfiguration)
               .setRequestCustomDislikeThisAd(true)
               .setRequestMultiImages(true)
               .setChoicesPosition(4)
               .build();

        // A new loader is built from the same builder each time, so the listeners set in
        // initInterstial carry over to every request. If initInterstial has not run, builder is
        // null.
        nativeAdLoader = builder.setNativeAdOptions(adConfiguration).build();
    }

    public void loadNativeAd()
    {
        // Both fields are cleared before the request, so the load callback's nativeView test only
        // sees a view built for this ad.
        nativeView = null;
        nativeAD = null;
        //加载广告
        initParams();

        // The request carries no custom parameters.
        nativeAdLoader.loadAd(new AdParam.Builder().build());

    }
    //资源app六要素
    public void onAddSixMainMsg()
    {
        // These views are looked up inside the template, so nativeView must already be built.
        // onShow only calls this method after a template method has run.
        TextView nameView = nativeView.findViewById(R.id.nameView);
        TextView developerView = nativeView.findViewById(R.id.developerView);
        TextView versionView = nativeView.findViewById(R.id.versionView);
        TextView permissionView = nativeView.findViewById(R.id.permissionView);
        TextView privacyView = nativeView.findViewById(R.id.privacyView);
        TextView downView = nativeView.findViewById(R.id.nameView);

        // An ad that promotes no app carries no app info, so there is nothing to fill.
        if (nativeAD.getAppInfo() == null) {
            return;
        }
        nameView.setText(nativeAD.getAppInfo().getAppName());
        developerView.setText(nativeAD.getAppInfo().getDeveloperName());
        versionView.setText(nativeAD.getAppInfo().getVersionName());

        // When tapped, the permission, privacy and download labels open the SDK's own pages
        // against the activity.
        permissionView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                nativeAD.getAppInfo().showPermissionPage(_activity);
            }
        });

        privacyView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                nativeAD.getAppInfo().showPrivacyPolicy(_activity);
            }
        });

        downView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                nativeAD.showAppDetailPage(_activity);
            }
        });
    }

    //onLoadLargeImageOnlyAd 原生广告仅大图
    public void onLoadLargeImageOnlyAd(){
        // The template is inflated without a parent and then attached to the activity's content,
        // so the _activity.findViewById calls below can reach its children.
        nativeView = (NativeView) View.inflate(_activity,R.layout.native_image_only_template,null);
        if(isHeng)
        {
            Point size = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(size);
            // Landscape uses the screen height as the card width. For example, on a 2340x1080
            // landscape screen the card is 1080 wide and centred.
            int width = size.y;
            __layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        }else {
            __layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        __layoutParams.gravity = Gravity.CENTER;
        // This must come before the findViewById lookups, because they search the activity's whole
        // view tree.
        _activity.addContentView(nativeView, __layoutParams);

        // 注册大图的视图。
        nativeView.setMediaView(_activity.findViewById(R.id.ad_media));
        nativeView.setCallToActionView(_activity.findViewById(R.id.ad_call_to_action));

        // Media content is set only when the ad carries some.
        if (nativeAD.getMediaContent() != null) {
            nativeView.getMediaView().setMediaContent(nativeAD.getMediaContent());
        }

        // The button shows only when the ad supplies call-to-action text. INVISIBLE keeps the
        // button's space in the layout.
        if (nativeView.getCallToActionView() != null) {
            if (nativeAD.getCallToAction() != null) {
                ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
            }
            nativeView.getCallToActionView().setVisibility(nativeAD.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        }

        // The ad is bound only after every view has been registered and filled.
        nativeView.setNativeAd(nativeAD);
    }

    // 原生广告大图文
    public void onLoadLargeImageTextAd(){
        // Follows the same attach-then-look-up order as the image-only template, with title and
        // source views added.
        nativeView = (NativeView) View.inflate(_activity, R.layout.native_common_medium_template, null);
        if(isHeng)
        {
            Point size = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(size);
            int width = size.y;
            __layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        }else {
            __layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        __layoutParams.gravity = Gravity.CENTER;
        _activity.addContentView(nativeView, __layoutParams);

        // 注册广告标题的文本视图
        nativeView.setTitleView(_activity.findViewById(R.id.ad_title));
        // 注册大图的视图。
        nativeView.setMediaView(_activity.findViewById(R.id.ad_media));
        // 注册广告来源信息的文本视图
        nativeView.setAdSourceView(_activity.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(_activity.findViewById(R.id.ad_call_to_action));

        ((TextView) nativeView.getTitleView()).setText(nativeAD.getTitle());

        nativeView.getMediaView().setMediaContent(nativeAD.getMediaContent());

        if (nativeAD.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAD.getAdSource());
        }
        // When the ad has no source, the source label is hidden but keeps its space.
        nativeView.getAdSourceView().setVisibility(nativeAD.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAD.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
        }
        nativeView.getCallToActionView()
                .setVisibility(nativeAD.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);

        // Video lifecycle events are only logged, and an ad without video gets no listener.
        VideoOperator videoOperator = nativeAD.getVideoOperator();
        if (videoOperator.hasVideo()) {
            // 设置视频生命周期回调监听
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

    //原生广告大图文带安装按钮
    public void onLoadLargeImageTextAdWithDownLoadAppButton(){
        nativeView = (NativeView) View.inflate(_activity, R.layout.native_ad_with_app_download_btn_template, null);
        if(isHeng)
        {
            Point size = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(size);
            int width = size.y;
            __layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        }else {
            __layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        __layoutParams.gravity = Gravity.CENTER;
        _activity.addContentView(nativeView, __layoutParams);

        // 注册广告标题的文本视图
        nativeView.setTitleView(_activity.findViewById(R.id.ad_title));
        // 注册大图的视图。
        nativeView.setMediaView(_activity.findViewById(R.id.ad_media));
        // 注册广告来源信息的文本视图
        nativeView.setAdSourceView(_activity.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(_activity.findViewById(R.id.ad_call_to_action));

        ((TextView) nativeView.getTitleView()).setText(nativeAD.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAD.getMediaContent());

        if (nativeAD.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAD.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAD.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        if (nativeAD.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
        }

        // Here the ad is bound before the download button is registered with the view.
        nativeView.setNativeAd(nativeAD);

        //注册安装按钮
        AppDownloadButton appDownloadButton = nativeView.findViewById(R.id.app_download_btn);
        // The custom style gives the button white text on a rounded background in its normal state
        // and black text while processing.
        appDownloadButton.setAppDownloadButtonStyle(new DownloadButtonStyle(_activity));
        // Only one of the download button and the call-to-action button is shown. A successful
        // register shows the download button, refreshes its app status and removes the
        // call-to-action from the layout; a failed register does the reverse.
        if (nativeView.register(appDownloadButton)) {
            // 注册成功走这个区域
            appDownloadButton.setVisibility(View.VISIBLE);
            appDownloadButton.refreshAppStatus();
            nativeView.getCallToActionView().setVisibility(View.GONE);
        } else {
            // 注册失败走这个区域
            appDownloadButton.setVisibility(View.GONE);
            nativeView.getCallToActionView().setVisibility(View.VISIBLE);
        }
    }

    //原生广告三小图文
    public void onLoadThreeImageTextAd(){
        // This layout has no media view, so the images are set directly on three image views.
        nativeView = (NativeView) View.inflate(_activity,R.layout.native_three_images_template, null);
        if(isHeng)
        {
            Point size = new Point();
            _activity.getWindowManager().getDefaultDisplay().getSize(size);
            int width = size.y;
            __layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        }else {
            __layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
        __layoutParams.gravity = Gravity.CENTER;
        _activity.addContentView(nativeView, __layoutParams);

        // 注册广告标题的文本视图
        nativeView.setTitleView(_activity.findViewById(R.id.ad_title));
        // 注册广告来源信息的文本视图
        nativeView.setAdSourceView(_activity.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(_activity.findViewById(R.id.ad_call_to_action));

        //获取广告图片的ImageView控件
        ImageView imageView0 = _activity.findViewById(R.id.image_view_1);
        ImageView imageView1 = _activity.findViewById(R.id.image_view_2);
        ImageView imageView2 = _activity.findViewById(R.id.image_view_3);

        ((TextView) nativeView.getTitleView()).setText(nativeAD.getTitle());

        if (nativeAD.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAD.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAD.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        if (nativeAD.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAD.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(nativeAD.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);

        // 至少有三张图片时，分别展示前三张图片。
        if (nativeAD.getImages() != null && nativeAD.getImages().size() >= 3) {
            // Only the first three images are used. With two or fewer, nothing is set and the
            // image views keep what the layout gives them.
            imageView0.setImageDrawable(nativeAD.getImages().get(0).getDrawable());
            imageView1.setImageDrawable(nativeAD.getImages().get(1).getDrawable());
            imageView2.setImageDrawable(nativeAD.getImages().get(2).getDrawable());
        }
        nativeView.setNativeAd(nativeAD);
    }

    /**
     * Builds and displays the view for the loaded ad. It needs both the loader and the ad; if
     * either is missing, it logs and returns.
     */
    public void onShow()
    {
        // The first three checks only log which piece is missing; only the combined check below
        // stops the call.
        if (_activity == null) {
            Log.i(TAG, "_activity == null");
        }

        if (nativeAdLoader == null) {
            Log.i(TAG, "Native ,nativeAdLoader == null");
        }

        if (nativeAD == null) {
            Log.i(TAG, "Native ,nativeAD == null");
        }

        if (nativeAdLoader == null || nativeAD == null) {
            Log.i(TAG, "showInterstitial Error!");
            return;
        }

        // The creative type alone picks the template. For example, type 106 falls in the third
        // branch and gets the download-button layout. A type not listed leaves nativeView null, so
        // nothing is shown.
        int type = nativeAD.getCreativeType();
        Log.i(TAG, "Native ad createType is " + type);

        // 按广告创意类型选择展示模板
        if(type == 2 || type == 102)
        {
            // 加载原生广告仅大图。
            onLoadLargeImageOnlyAd();

            //填充资源app六要素
            onAddSixMainMsg();

        }else if(type == 3 || type == 6 || type == 7 || type == 9)
        {
            // 加载原生广告大图文
            onLoadLargeImageTextAd();

            //填充资源app六要素
            onAddSixMainMsg();

        }else if(type == 103 || type == 106 || type == 107)
        {

            // 加载原生广告大图文带安装按钮
            onLoadLargeImageTextAdWithDownLoadAppButton();

            //填充资源app六要素
            onAddSixMainMsg();
        }else if(type == 8 || type == 108)
        {
            // 加载原生广告三小图文
            onLoadThreeImageTextAd();

            //填充资源app六要素
            onAddSixMainMsg();
        }else
        {
            Log.i(TAG, "Undefined creative type");
        }

        // A null nativeView here means no template matched. In that case the close and why icons
        // are not wired and isClose stays true.
        if(nativeView != null)
        {
            isClose = false;
            ADManager.isNative = true;
            // The backdrop and the loading view stay hidden. Calling bringToFront in this order
            // stacks the loading view above the ad and the ad above the backdrop, all over the
            // game's own views.
            nativeBGView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            nativeBGView.bringToFront();
            nativeView.bringToFront();
            loadingView.bringToFront();

            // The close and why icons are found through the activity's view tree, where the
            // attached template provides them.
            ImageView close = _activity.findViewById(R.id.iv_close);
            ImageView why = _activity.findViewById(R.id.iv_why);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "on Click close");
                   removeInterstitial();
                }
            });
            why.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "on Click why");
                    // Opens the ad's explanation link in whichever app handles a view intent.
                    _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(nativeAD.getWhyThisAd())));
                }
            });
        }
    }

    //移除原生广告
    public void removeInterstitial() {
        // isClose is set before the UI task is posted. Repeated taps before that task runs
        // therefore return here, and the ad is removed once.
        if(isClose)
            return;
        isClose = true;
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // By the time this runs on the UI thread, the view may already be gone.
                if(nativeView == null)
                    return;
                Log.i(TAG,"removeInterstitial()");
                ViewGroup parent=(ViewGroup) nativeView.getParent();
                // Detaches the template from the parent that addContentView gave it.
                parent.removeView(nativeView);
                // The closed ad and its view are released, so their media stays held no longer.
                nativeView.destroy();
                nativeAD.destroy();
                nativeView = null;
                nativeBGView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);

                // Clears the flag that onShow set, so no native ad counts as on screen.
                ADManager.isNative = false;
            }
        });
    }

    public void setActivity(Activity activity)
    {
        _activity = activity;

        // Orientation is judged once, from the current display size. For example, 2340x1080 gives
        // true and 1080x2340 gives false; the value is not updated later.
        Point size = new Point();
        _activity.getWindowManager().getDefaultDisplay().getSize(size);
        isHeng = (size.x > size.y);
        Log.i(TAG, "isHeng = " + isHeng);

        // The backdrop fills the screen. Because it is clickable, it swallows touches meant for
        // the game beneath it while it is visible.
        FrameLayout.LayoutParams bgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
         nativeBGView = View.inflate(_activity, R.layout.activity_native_bg, null);
        _activity.addContentView(nativeBGView, bgParams);
        nativeBGView.setClickable(true); //点击事件不往下传递。
        nativeBGView.setVisibility(View.GONE);

        // The loading indicator uses a separate layout in each orientation. It sits at bottom
        // right in landscape and bottom centre in portrait.
        if(isHeng)
        {
            loadingView = View.inflate(_activity, R.layout.native_loading_heng, null);
            FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            _activity.addContentView(loadingView, loadingParams);
            loadingParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        }else
        {
            loadingView = View.inflate(_activity, R.layout.native_loading, null);
            FrameLayout.LayoutParams loadingParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            _activity.addContentView(loadingView, loadingParams);
            loadingParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        // Stays hidden until needed; onShow and removeInterstitial also keep it hidden.
        loadingView.setVisibility(View.GONE);

    }

    /**
     * Only starts a request. The ad appears later in the load callback, or the failure listener
     * reports a close.
     */
    public void showInterstial()
    {
        loadNativeAd();
    }






    /**
     * Style applied to the download button in the download-button template.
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
