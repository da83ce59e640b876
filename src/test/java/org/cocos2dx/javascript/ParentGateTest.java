/*
 * Checks the sum gate opened by ADManager.ShowZfcmJiSuan. A right two-key answer opens the panel,
 * a wrong one or a leading zero is refused, and closing while resting returns to the rest screen.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.bigruby.FamilyVillaDecoration.huawei.R;

import org.junit.Test;

public class ParentGateTest extends AppTest {
    @Test
    public void rightSumOpensTheParentalPanel() throws Exception {
        launch();
        openPanel();
        assertNull(view(R.id.textView8));
        assertNotNull(view(R.id.progressBar1));
    }

    @Test
    public void wrongSumOrLeadingZeroShowsTheCrossAndBlocksTheKeysAWhile() throws Exception {
        launch();
        ADManager.ShowZfcmJiSuan();
        idle();
        // Picks a wrong answer that still has two digits: sum + 1, or 79 when the sum is 80, the
        // largest. For example, a sum of 45 gives 46, typed as 4 then 6.
        int wrong = sum() == 80 ? 79 : sum() + 1;
        ImageView cross = view(R.id.imageView10);
        assertEquals(0f, cross.getAlpha(), 0);
        click(KEYS[wrong / 10]);
        assertEquals(String.valueOf(wrong / 10), text(R.id.textView9));
        click(KEYS[wrong % 10]);
        assertEquals(1f, cross.getAlpha(), 0);
        assertEquals("", text(R.id.textView9));
        // While the cross shows, keys add nothing. 800 ms later it is gone and keys work again.
        click(R.id.button5);
        assertEquals("", text(R.id.textView9));
        waitMs(800);
        assertEquals(0f, cross.getAlpha(), 0);
        // A first digit of 0 is refused at once with the cross.
        click(R.id.button0);
        assertEquals(1f, cross.getAlpha(), 0);
        assertEquals("", text(R.id.textView9));
    }

    @Test
    public void clearEmptiesTheAnswerAndNewSumsAreOfTwoNumbersFromTenUpToEighty() {
        launch();
        ADManager.ShowZfcmJiSuan();
        idle();
        click(R.id.button7);
        // button11 clears the answer. button10 draws a new sum each time and clears the answer
        // too.
        click(R.id.button11);
        assertEquals("", text(R.id.textView9));
        click(R.id.button7);
        for (int i = 0; i < 200; i++) {
            click(R.id.button10);
            String[] numbers = text(R.id.textView8).replace("=", "").split("\\+");
            assertTrue(Integer.parseInt(numbers[0]) >= 10 && Integer.parseInt(numbers[1]) >= 10);
            assertTrue(sum() <= 80);
        }
        assertEquals("", text(R.id.textView9));
    }

    @Test
    public void closingReturnsToTheRestScreenWhileResting() {
        launch();
        rest(10_000);
        click(R.id.button1);
        assertTrue(ADManager._zfcmjiazhang.getJisuan());
        click(R.id.button);
        assertTrue(restShown());
        assertFalse(ADManager._zfcmjiazhang.getJisuan());
    }
}
