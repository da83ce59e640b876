/*
 * Follows the ticker's play count, stored as seconds under "_currentGameTime", into a rest and out
 * of it. It also checks that a saved rest resumes at start and that the open gate stops counting.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PlayTimeTest extends AppTest {
    private int savedSeconds() {
        return Integer.parseInt(prefs().getString("_currentGameTime", ""));
    }

    @Test
    public void playIsCountedToTheLimitThenRestUntilItIsOverThenANewSessionStarts() {
        launch();
        ZfcmJiaZhangView ticker = ADManager._zfcmjiazhang;
        int before = savedSeconds();
        ticker.change();
        assertTrue(savedSeconds() > before);

        // Setting the count to the chosen limit makes the next step start a rest: saveGameTime is
        // emptied and saveXiuXiTime gets the rest's start.
        ticker._currentGameTime = ticker.gamsTimes[ticker._gameIndex];
        ticker.change();
        idle();
        assertTrue(restShown());
        assertEquals("", prefs().getString("saveGameTime", ""));
        assertFalse(prefs().getString("saveXiuXiTime", "").isEmpty());

        // A rest that began its full length plus 500 ms ago ends on the step rest() takes, and a
        // fresh play session starts from about zero.
        rest(ticker.xiuxiTimes[ticker._xiuxiIndex] * 1000L + 500);
        assertFalse(restShown());
        assertEquals("", prefs().getString("saveXiuXiTime", ""));
        assertFalse(prefs().getString("saveGameTime", "").isEmpty());
        assertTrue(savedSeconds() <= 1);
    }

    @Test
    public void anUnfinishedRestIsResumedAtTheNextStart() {
        prefs().edit().putString("saveXiuXiTime", String.valueOf(System.currentTimeMillis() - 10_000)).commit();
        launch();
        assertTrue(restShown());
    }

    @Test
    public void nothingIsCountedWhileTheGateIsOpen() {
        launch();
        ADManager.ShowZfcmJiSuan();
        idle();
        int before = savedSeconds();
        ADManager._zfcmjiazhang.change();
        assertEquals(before, savedSeconds());
    }
}
