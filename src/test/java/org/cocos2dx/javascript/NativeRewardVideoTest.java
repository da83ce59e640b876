/*
 * Drives ADManager.showRewardVideo with a native ad and without one. It checks the display, the
 * order of script calls on close, and the fallback to the HMS reward video.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bigruby.FamilyVillaDecoration.huawei.R;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.reward.RewardAd;

import org.junit.Test;

import java.util.List;

public class NativeRewardVideoTest extends AppTest {
    @Test
    public void loadedAdIsShownAndItsCloseTellsCompleteThenSuccess() {
        NativeAdLoader.fill = NativeInterstitialTest.ad(7);
        launch();
        ADManager.showRewardVideo();
        idle();
        assertEquals("Villa", text(R.id.ad_title));
        clearLog();
        click(R.id.iv_close);
        assertNull(view(R.id.ad_title));
        // Closing the native ad tells onRewardVideoCloseComplete before onRewardVideoSuccess. The
        // log is cleared after the show, so only the close's calls count.
        assertEquals(List.of("onRewardVideoCloseComplete()", "onRewardVideoSuccess()"), scriptCalls());
    }

    @Test
    public void anAdThatPromotesNoAppIsShownToo() {
        NativeAdLoader.fill = NativeInterstitialTest.ad(7);
        NativeAdLoader.fill.appInfo = null;
        launch();
        ADManager.showRewardVideo();
        idle();
        assertEquals("Villa", text(R.id.ad_title));
    }

    @Test
    public void noFillFallsBackToTheHmsRewardVideo() {
        RewardAd.fill = true;
        launch();
        clearLog();
        ADManager.showRewardVideo();
        idle();
        // The fallback is seen as a single "isLoaded" under "ads_reward".
        assertEquals(1, logCount("ads_reward", "isLoaded"));
        assertTrue(scriptCalls().contains("onRewardVideoClose()"));
    }
}
