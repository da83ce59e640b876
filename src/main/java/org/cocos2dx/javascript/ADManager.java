/*
 * Gives the game's script static entry points into the ad managers and the three Zfcm views, all
 * held in static fields that setActivity fills. Calls that change views wrap their work in a
 * Runnable posted with runOnUiThread, so they return at once and run in the order they were
 * posted. SetZfcmJiSuan, ChangeZfcmJiaZhang, DaoJiShiZfcmXiuXi and openUrl act on the caller's
 * thread instead. Every entry point except getAPNType and isForeground reads these fields, so
 * setActivity must come first.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.bigruby.FamilyVillaDecoration.huawei.R;

import java.util.List;

/**
 * Hub between the game's script and the ad and parental parts. The script calls the static entry
 * points through the engine's Java bridge; whatever touches views is posted to the UI thread, since
 * the script and the play-time ticker call from other threads.
 */
public class ADManager {
    public static Activity _activity;
    public static boolean isNative = false;
    public static ADBannerManager _banner;
    public static ADInterstialManager _interstial;
    public static ADATInterstialManager _atinterstial;
    public static ADNativeRewardVideoManager _nativerewardvideo;
    public static ADRewardVideoManager _rewardvideo;
    public static ADHuaWeiUpdateManager _update;
    public static ZfcmJiSuanView _zfcmjisuan;
    public static ZfcmXiuXiView _zfcmxiuxi;
    public static ZfcmJiaZhangView _zfcmjiazhang;

    /**
     * Every part is created before any is started, because the rest screen reads _zfcmjiazhang
     * when it shows. The panel starts last, since it may open the rest screen at once.
     */
    public static void setActivity(Activity activity) {
        _activity = activity;
        _banner = new ADBannerManager();
        _interstial = new ADInterstialManager();
        _atinterstial = new ADATInterstialManager();
        _nativerewardvideo = new ADNativeRewardVideoManager();
        _rewardvideo = new ADRewardVideoManager();
        _update = new ADHuaWeiUpdateManager();
        _zfcmjisuan = new ZfcmJiSuanView();
        _zfcmxiuxi = new ZfcmXiuXiView();
        _zfcmjiazhang = new ZfcmJiaZhangView();

        _banner.setActivity(activity);
        _banner.initBanner();
        _interstial.setActivity(activity);
        _interstial.initInterstial();
        _atinterstial.setActivity(activity);
        _atinterstial.initInterstial();
        _nativerewardvideo.setActivity(activity);
        // Both reward managers start loading here, before the script asks for a video.
        // showRewardVideo reaches _rewardvideo only when _nativerewardvideo has no ad, as
        // RewardVideoTest shows.
        _nativerewardvideo.loadRewardVideo();
        _rewardvideo.setActivity(activity);
        _rewardvideo.loadRewardVideo();
        _update.checkUpdate(activity);
        _zfcmjisuan.setActivity(activity);
        _zfcmxiuxi.setActivity(activity);
        _zfcmjiazhang.setActivity(activity);
    }

    /**
     * Posted in call order, so a show and then a hide sent before the UI thread runs leave the
     * banner hidden. BannerTest checks that a hide asked while loading is kept.
     */
    public static void showBanner() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _banner.setVisible(true);
            }
        });
    }

    public static void hideBanner() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _banner.setVisible(false);
            }
        });
    }

    /**
     * Goes to the native interstitial manager. When it has no ad, the AnyThink interstitial is
     * shown instead (NativeInterstitialTest), whereas showATInterstitial goes straight to it.
     */
    public static void showInterstitial() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _interstial.showInterstial();
            }
        });
    }

    public static void showATInterstitial() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _atinterstial.showInterstial();
            }
        });
    }

    public static void showRewardVideo() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _nativerewardvideo.showRewardVideo();
            }
        });
    }

    /**
     * Only _zfcmjiazhang receives the language, yet LanguageTest expects the gate, rest and panel
     * layouts all to follow it. Any value other than "cn" gives the English ones.
     */
    public static void changeLanguage(final String language) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _zfcmjiazhang.changeLanguage(language);
            }
        });
    }

    /**
     * Opens the parent gate. The ticker pauses until the gate or the panel behind it is closed.
     */
    public static void ShowZfcmJiSuan() {
        // Set on the caller's thread before the show is posted, so the play-time count stops from
        // this call on, even before the gate appears.
        _zfcmjiazhang.setJisuan(true);
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _zfcmjisuan.show();
            }
        });
    }

    /**
     * Runs on the caller's thread and shows or hides no view. True pauses the count as
     * ShowZfcmJiSuan does; false lets it run again.
     */
    public static void SetZfcmJiSuan(boolean b) {
        _zfcmjiazhang.setJisuan(b);
    }

    /**
     * Advances the play-time ticker one step on the caller's thread. The tests run the UI thread
     * after change() before a rest screen it opens can be seen.
     */
    public static void ChangeZfcmJiaZhang() {
        _zfcmjiazhang.change();
    }

    /**
     * Leaves the jisuan flag as it is, so the tests call ShowZfcmJiSuan first when the count must
     * stay paused while the panel is open.
     */
    public static void ShowZfcmJiaZhang() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _zfcmjiazhang.show();
            }
        });
    }

    public static void HideZfcmJiSuan() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _zfcmjisuan.hide();
            }
        });
    }

    public static void ShowZfcmXiuXi() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _zfcmxiuxi.show();
            }
        });
    }

    public static void HideZfcmXiuXi() {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _zfcmxiuxi.hide();
            }
        });
    }

    public static void TextZfcmXiuXi(final String msg) {
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _zfcmxiuxi.Text_set(msg);
            }
        });
    }

    public static void DaoJiShiZfcmXiuXi() {
        _zfcmjiazhang.daojishi2();
    }

    public static void ShowGongXiangGeRen() {
        openUrl(R.string.gongxiang_geren_url);
    }

    public static void ShowGongXiangDiSanFang() {
        openUrl(R.string.gongxiang_disanfang_url);
    }

    /**
     * The URL comes from a string resource and goes to whatever app handles ACTION_VIEW for it.
     * The call is not posted, and startActivity throws ActivityNotFoundException when no app
     * handles it.
     */
    private static void openUrl(int urlId) {
        _activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_activity.getString(urlId))));
    }

    /**
     * The type of the connected network (ConnectivityManager.TYPE_MOBILE, TYPE_WIFI...), or -1
     * without one.
     */
    public static int getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        // TYPE_MOBILE is 0, so callers must compare with -1 rather than test for zero. On Wi-Fi
        // the result is TYPE_WIFI, 1.
        return info.getType();
    }

    /**
     * Whether the app's own process is in the foreground.
     */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Matched by exact name, so only the process named after the package counts, and one
            // with a suffixed name is skipped.
            if (process.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND gives true; a visible or cached process gives false,
                // as RewardVideoTest does with IMPORTANCE_CACHED.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
