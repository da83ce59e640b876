package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.anythink.interstitial.api.ATInterstitial;
import com.bigruby.FamilyVillaDecoration.huawei.R;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.jos.AppUpdateClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app the way Android does (AppActivity, which hands itself to ADManager). The SDK
 * stand-ins answer on the main looper, and the app's own timers run in real time.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppActivity activity;

    protected void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's timers run for the given real time, then runs what they posted. */
    protected static void waitMs(long ms) throws InterruptedException {
        Thread.sleep(ms);
        idle();
    }

    /** Forgets what was logged so far, so only what follows is looked at. */
    protected static void clearLog() {
        idle();
        ShadowLog.clear();
    }

    /** What the game's script was told since the log was cleared, in order. */
    protected static List<String> scriptCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            calls.add(item.msg.replace("cc[\"SDKManager\"].", ""));
        }
        return calls;
    }

    protected static int logCount(String tag, String start) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                count++;
            }
        }
        return count;
    }

    protected SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The rest screen is the only screen with textView9 and no textView8. */
    protected boolean restShown() {
        return view(R.id.textView9) != null && view(R.id.textView8) == null;
    }

    /** Puts the saved state in a rest that began the given time ago, then lets the ticker tick. */
    protected void rest(long elapsedMs) {
        prefs().edit().putString("saveGameTime", "")
                .putString("saveXiuXiTime", String.valueOf(System.currentTimeMillis() - elapsedMs)).commit();
        ADManager._zfcmjiazhang.change();
        idle();
    }

    protected static final int[] KEYS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    /** The sum the parent gate asks for. */
    protected int sum() {
        String[] numbers = text(R.id.textView8).replace("=", "").split("\\+");
        return Integer.parseInt(numbers[0]) + Integer.parseInt(numbers[1]);
    }

    /** Opens the parent gate as the game does, answers it, and waits for the parental panel. */
    protected void openPanel() throws InterruptedException {
        ADManager.ShowZfcmJiSuan();
        idle();
        int sum = sum();
        click(KEYS[sum / 10]);
        click(KEYS[sum % 10]);
        waitMs(800);
    }

    @After
    public void stopAndReset() {
        // The ticker's timer cannot be cancelled; a paused ticker changes nothing in later tests.
        if (ADManager._zfcmjiazhang != null) {
            ADManager._zfcmjiazhang.setJisuan(true);
        }
        BannerView.fill = false;
        NativeAdLoader.fill = null;
        ATInterstitial.fill = false;
        RewardAd.fill = false;
        RewardAd.rewarded = false;
        AppUpdateClient.update = null;
    }
}
