/*
 * Checks the banner through ADManager's show and hide calls: where it is placed, when the script
 * hears onBannerSuccess or closeBanner, and how it is rebuilt after a close.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.banner.BannerView;

import org.junit.Test;

public class BannerTest extends AppTest {
    @Test
    public void bannerShowsAtTheBottomKeepsAHideAskedWhileLoadingAndGoesWhenTheAdCloses() {
        BannerView.fill = true;
        launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        int before = content.getChildCount();
        ADManager.showBanner();
        // Two shows and a hide sent before the UI thread runs add the banner once and leave it
        // hidden, since the hide was posted last.
        ADManager.showBanner();
        ADManager.hideBanner();
        idle();
        BannerView banner = ADManager._banner.bannerView;
        assertEquals(before + 1, content.getChildCount());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(scriptCalls().contains("onBannerSuccess()"));
        assertEquals(View.GONE, banner.getVisibility());

        ADManager.showBanner();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // A click closes this banner: it leaves the content view and the script hears closeBanner.
        // The next show then builds and attaches a new BannerView.
        banner.performClick();
        idle();
        assertNull(banner.getParent());
        assertTrue(scriptCalls().contains("closeBanner()"));
        ADManager.showBanner();
        idle();
        assertNotSame(banner, ADManager._banner.bannerView);
        assertNotNull(ADManager._banner.bannerView.getParent());
    }

    @Test
    public void aYSetAfterTheBannerIsAddedMovesItUpFromTheBottom() {
        BannerView.fill = true;
        launch();
        ADManager.showBanner();
        idle();
        BannerView banner = ADManager._banner.bannerView;
        int bottom = banner.getBottom();
        // changeBannerY reads _banner_y and lifts the banner that many pixels, so with 40 the
        // bottom edge ends 40 px above where bottom gravity put it.
        ADManager._banner._banner_y = 40;
        ADManager._banner.changeBannerY();
        idle();
        assertEquals(bottom - 40, banner.getBottom());
    }

    @Test
    public void noFillTellsTheGameNoSuccess() {
        launch();
        ADManager.showBanner();
        idle();
        assertFalse(scriptCalls().contains("onBannerSuccess()"));
    }
}
