/*
 * Drives ADManager.showATInterstitial and counts the AnyThink callbacks logged under
 * "interstial_ads", together with what the script is told.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.anythink.interstitial.api.ATInterstitial;

import org.junit.Test;

import java.util.Collections;

public class ATInterstitialTest extends AppTest {
    /**
     * With fill on, the load at launch succeeds, so the show plays the ad. Closing it reloads once
     * and tells the script onInterstitialClose.
     */
    @Test
    public void readyAdIsShownAndItsCloseReloadsAndTellsTheGame() {
        ATInterstitial.fill = true;
        launch();
        clearLog();
        ADManager.showATInterstitial();
        idle();
        assertEquals(1, logCount("interstial_ads", "interstial onInterstitialAdShow"));
        assertEquals(1, logCount("interstial_ads", "interstial onInterstitialAdLoaded"));
        assertEquals(Collections.singletonList("onInterstitialClose()"), scriptCalls());
    }

    @Test
    public void notReadyReloadsAndTellsTheGameAndFailedLoadsRetryAfterTwoSeconds() throws Exception {
        launch();
        clearLog();
        ADManager.showATInterstitial();
        idle();
        assertEquals(Collections.singletonList("onInterstitialClose()"), scriptCalls());
        assertEquals(1, logCount("interstial_ads", "interstial onInterstitialAdLoadFail"));
        // One second after the failed reload no retry has run yet, so the retry waits longer than
        // that.
        waitMs(1000);
        assertEquals(1, logCount("interstial_ads", "interstial onInterstitialAdLoadFail"));
        waitMs(2000);
        // The failure at start and the one after the show each retried once.
        assertEquals(3, logCount("interstial_ads", "interstial onInterstitialAdLoadFail"));
    }
}
