/*
 * Checks the countdown text on the rest screen and that its button opens the gate.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.bigruby.FamilyVillaDecoration.huawei.R;

import org.junit.Test;

public class RestScreenTest extends AppTest {
    @Test
    public void restScreenShowsTheRestLeftAndItsButtonOpensTheParentGate() {
        launch();
        // 75.05 s into a rest at the default index shows 03:45, so that rest lasts 300 s: 300 − 75
        // = 225 s.
        rest(75_050);
        assertEquals("03:45", text(R.id.textView9));
        click(R.id.button1);
        assertFalse(restShown());
        assertNotNull(view(R.id.textView8));
    }

    @Test
    public void countdownShowsTwoDigitsOfMinutesAndSeconds() {
        launch();
        ZfcmJiaZhangView ticker = ADManager._zfcmjiazhang;
        ticker.setJisuan(true);
        ADManager.ShowZfcmXiuXi();
        idle();
        ticker._xiuxiIndex = 4;
        // With rest index 4, 1195 s gone shows 10:05: 605 s left means that rest lasts 1800 s.
        ticker.daojishi(1195);
        idle();
        assertEquals("10:05", text(R.id.textView9));
    }
}
