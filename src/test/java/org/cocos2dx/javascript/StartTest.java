package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void launchingAppActivityCreatesEveryPartAndSetsItGoing() {
        launch();
        assertTrue(ADManager._banner.isCanLoadBanner);
        assertNotNull(ADManager._interstial);
        assertNotNull(ADManager._nativerewardvideo);
        assertNotNull(ADManager._zfcmjisuan);
        assertNotNull(ADManager._zfcmxiuxi);
        // ATInterstitial.fill starts false, so the interstitial load is answered with
        // onInterstitialAdLoadFail, and exactly one such log line is expected.
        assertEquals(1, logCount("interstial_ads", "interstial onInterstitialAdLoadFail"));
        assertNotNull(ADManager._rewardvideo.rewardAd);
        assertEquals(1, logCount("GameLogin", "check update status"));
        assertFalse(prefs().getString("saveGameTime", "").isEmpty());
        assertFalse(prefs().getString("_currentGameTime", "").isEmpty());
    }

    @Test
    public void anUpdateFoundAtStartOpensTheUpdateDialog() {
        AppUpdateClient.update = new ApkUpgradeInfo();
        launch();
        assertEquals(1, logCount("AppUpdateClient", "update dialog shown"));
    }

    @Test
    public void noUpdateOpensNoDialog() {
        launch();
        assertEquals(0, logCount("AppUpdateClient", "update dialog shown"));
    }
}
