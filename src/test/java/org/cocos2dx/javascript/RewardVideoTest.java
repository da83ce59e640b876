/*
 * Checks the HMS reward video's script calls for a watched, a skipped and a missing ad. It also
 * checks its retry delays after failed loads, and that loading waits for a network and the
 * foreground.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.huawei.hms.ads.reward.RewardAd;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The HMS reward video, reached as the game reaches it: through a native reward ad with no fill. */
public class RewardVideoTest extends AppTest {
    /**
     * fill makes the load succeed, and rewarded says whether playback reaches the reward. The log
     * is cleared after launch, so only the show's calls are returned.
     */
    private List<String> watch(boolean toTheReward) {
        RewardAd.fill = true;
        RewardAd.rewarded = toTheReward;
        launch();
        clearLog();
        ADManager.showRewardVideo();
        idle();
        return scriptCalls();
    }

    @Test
    public void watchedToTheRewardTellsCloseCompleteOnly() {
        assertEquals(List.of("onRewardVideoSuccess()", "onRewardVideoCloseComplete()"), watch(true));
    }

    @Test
    public void closedBeforeTheRewardTellsClose() {
        // Both outcomes start with onRewardVideoSuccess. The second call, CloseComplete or Close,
        // tells the script whether the reward was reached.
        assertEquals(List.of("onRewardVideoSuccess()", "onRewardVideoClose()"), watch(false));
    }

    @Test
    public void noneLoadedTellsClose() {
        launch();
        clearLog();
        ADManager.showRewardVideo();
        idle();
        // With nothing loaded the order flips: onRewardVideoClose comes before
        // onRewardVideoSuccess.
        assertEquals(List.of("onRewardVideoClose()", "onRewardVideoSuccess()"), scriptCalls());
    }

    @Test
    public void failedLoadsRetryWithTheDelayGrowingByTwoSeconds() throws Exception {
        launch();
        // A failed load at launch is retried after 2 s and the next after 4 s more, each retry
        // making a new RewardAd. So the ad is new at 3 s, unchanged at 5 s and new again at 7 s.
        RewardAd first = ADManager._rewardvideo.rewardAd;
        waitMs(3000);
        RewardAd second = ADManager._rewardvideo.rewardAd;
        assertNotSame(first, second);
        waitMs(2000);
        assertSame(second, ADManager._rewardvideo.rewardAd);
        waitMs(2000);
        assertNotSame(second, ADManager._rewardvideo.rewardAd);
    }

    @Test
    public void showingWhileARetryIsPendingStartsNoOtherLoad() throws Exception {
        launch();
        // At 2.5 s the first retry has run and the next is due at 6 s. A show then makes no
        // RewardAd of its own, so the object is unchanged at 5.5 s.
        waitMs(2500);
        ADManager.showRewardVideo();
        idle();
        RewardAd retried = ADManager._rewardvideo.rewardAd;
        waitMs(3000);
        assertSame(retried, ADManager._rewardvideo.rewardAd);
    }

    @Test
    public void loadingWaitsForANetworkAndTheForeground() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo connected = network.getActiveNetworkInfo();
        // No network and a cached process keep rewardAd null. A network alone is not enough; the
        // load starts only once the process is also in the foreground.
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityManager activities = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = activities.getRunningAppProcesses().get(0);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(activities).setProcesses(Collections.singletonList(process));
        launch();
        waitMs(700);
        assertNull(ADManager._rewardvideo.rewardAd);
        shadowOf(network).setActiveNetworkInfo(connected);
        waitMs(700);
        assertNull(ADManager._rewardvideo.rewardAd);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        waitMs(1200);
        assertNotNull(ADManager._rewardvideo.rewardAd);
    }
}
