/*
 * Drives ADManager.showInterstitial with native ads set on NativeAdLoader.fill. It checks the text
 * each template shows, its why and close buttons, the template chosen by creative type, and the
 * fallback to the AnyThink interstitial when nothing fills.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.anythink.interstitial.api.ATInterstitial;
import com.bigruby.FamilyVillaDecoration.huawei.R;
import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;

import org.junit.Test;

import java.util.Arrays;

public class NativeInterstitialTest extends AppTest {
    /**
     * Builds an ad with every field the templates can show. The three images use distinct
     * drawables so a test can tell which image view shows which. NativeRewardVideoTest reuses it.
     */
    static NativeAd ad(int creativeType) {
        NativeAd ad = new NativeAd();
        ad.creativeType = creativeType;
        ad.title = "Villa";
        ad.adSource = "Maker Ads";
        ad.callToAction = "Open";
        ad.whyThisAd = "https://ads.example/why";
        ad.appInfo = new AppInfo("Villa Game", "Maker", "1.2");
        ad.images = Arrays.asList(new Image(new ColorDrawable(Color.RED)),
                new Image(new ColorDrawable(Color.GREEN)), new Image(new ColorDrawable(Color.BLUE)));
        return ad;
    }

    @Test
    public void loadedAdIsShownWithItsContentAndClosesAndExplains() {
        // Set before launch, so the load made at start returns this ad and the show displays it at
        // once.
        NativeAdLoader.fill = ad(3);
        launch();
        clearLog();
        ADManager.showInterstitial();
        idle();
        assertEquals("Villa", text(R.id.ad_title));
        assertEquals("Maker Ads", text(R.id.ad_source));
        assertEquals("Open", text(R.id.ad_call_to_action));
        assertEquals("Villa Game", text(R.id.nameView));
        assertEquals("Maker", text(R.id.developerView));
        assertEquals("1.2", text(R.id.versionView));
        assertTrue(scriptCalls().contains("onNativeSuccess()"));

        // The why button opens the ad's whyThisAd link as an ACTION_VIEW intent.
        click(R.id.iv_why);
        Intent why = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, why.getAction());
        assertEquals("https://ads.example/why", why.getDataString());

        click(R.id.iv_close);
        assertNull(view(R.id.ad_title));
    }

    @Test
    public void anAdThatPromotesNoAppIsShownToo() {
        NativeAdLoader.fill = ad(3);
        // Without appInfo the name, developer and version rows have nothing to show, yet the ad is
        // still displayed and reported.
        NativeAdLoader.fill.appInfo = null;
        launch();
        clearLog();
        ADManager.showInterstitial();
        idle();
        assertEquals("Villa", text(R.id.ad_title));
        assertTrue(scriptCalls().contains("onNativeSuccess()"));
    }

    @Test
    public void eachCreativeTypeGroupGetsItsTemplate() {
        launch();
        // Fill changes between shows after launch, and each show displays the ad set just before
        // it, so each template check sees a fresh ad.
        NativeAdLoader.fill = ad(102);
        ADManager.showInterstitial();
        idle();
        assertNotNull(view(R.id.ad_media));
        assertNull(view(R.id.ad_title));
        click(R.id.iv_close);

        NativeAdLoader.fill = ad(106);
        ADManager.showInterstitial();
        idle();
        assertEquals(View.VISIBLE, view(R.id.app_download_btn).getVisibility());
        assertEquals(View.GONE, view(R.id.ad_call_to_action).getVisibility());
        click(R.id.iv_close);

        NativeAdLoader.fill = ad(108);
        ADManager.showInterstitial();
        idle();
        // Type 108 gets the three-image template, with no media view. Its third image view holds
        // exactly the third image's drawable.
        assertSame(NativeAdLoader.fill.images.get(2).getDrawable(), ((ImageView) view(R.id.image_view_3)).getDrawable());
        assertNull(view(R.id.ad_media));
        click(R.id.iv_close);

        NativeAdLoader.fill = ad(5);
        ADManager.showInterstitial();
        idle();
        // Type 5 matches none of the groups above, so no template with a close button is added.
        assertNull(view(R.id.iv_close));
    }

    @Test
    public void noFillTellsTheGameAndShowsTheAnyThinkInterstitialInstead() {
        ATInterstitial.fill = true;
        launch();
        clearLog();
        ADManager.showInterstitial();
        idle();
        // With no native fill the script is told onNativeClose first, then onInterstitialClose
        // from the AnyThink interstitial, which shows once.
        assertEquals(Arrays.asList("onNativeClose()", "onInterstitialClose()"), scriptCalls().subList(0, 2));
        assertEquals(1, logCount("interstial_ads", "interstial onInterstitialAdShow"));
    }
}
