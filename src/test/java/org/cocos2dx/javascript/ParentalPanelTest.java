/*
 * Drives the panel's sliders with touch events sent to its root. It checks the indexes saved under
 * gameIndex and xiuxiIndex, the progress bars, where the knobs settle, that confirm restarts the
 * count, and the tab and share buttons.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.bigruby.FamilyVillaDecoration.huawei.R;

import org.junit.Test;

public class ParentalPanelTest extends AppTest {
    /**
     * Events go to the panel's root, the parent of progressBar1, so the root decides which knob a
     * touch grabs.
     */
    private void touch(int action, float x, float y) {
        View root = (View) view(R.id.progressBar1).getParent();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void grab(int knobId) {
        View knob = view(knobId);
        touch(MotionEvent.ACTION_DOWN, knob.getX() + knob.getWidth() / 2f, knob.getY() + knob.getHeight() / 2f);
    }

    private int progress(int id) {
        return ((ProgressBar) view(id)).getProgress();
    }

    @Test
    public void slidersChooseLimitsThatAreSavedRestoredAndStartedByConfirm() throws Exception {
        launch();
        openPanel();
        // imageView1 is the play-limit knob and imageView0 the rest knob. Moving just past tick
        // imageView13 chooses index 2, and past imageView25 index 4; each is saved as a string
        // while dragging.
        grab(R.id.imageView1);
        touch(MotionEvent.ACTION_MOVE, view(R.id.imageView13).getX() + 1, 0);
        grab(R.id.imageView0);
        touch(MotionEvent.ACTION_MOVE, view(R.id.imageView25).getX() + 1, 0);
        assertEquals("2", prefs().getString("gameIndex", ""));
        assertEquals("4", prefs().getString("xiuxiIndex", ""));
        assertEquals(50, progress(R.id.progressBar1));
        assertEquals(view(R.id.imageView13).getTranslationX(), view(R.id.imageView1).getTranslationX(), 0);

        // Confirm closes the panel, clears jisuan and starts the play count again near zero. 1800
        // s of play is then still under the limit chosen with index 2.
        click(R.id.button);
        assertNull(view(R.id.progressBar1));
        ZfcmJiaZhangView ticker = ADManager._zfcmjiazhang;
        assertFalse(ticker.getJisuan());
        assertTrue(ticker._currentGameTime <= 1);
        ticker._currentGameTime = 1800;
        ticker.change();
        idle();
        assertFalse(restShown());

        ADManager.ShowZfcmJiSuan();
        ADManager.ShowZfcmJiaZhang();
        idle();
        // Reopened, the panel restores both choices: 50 for play index 2 and 100 for rest index 4,
        // with the rest knob back on imageView25.
        assertEquals(50, progress(R.id.progressBar1));
        assertEquals(100, progress(R.id.progressBar2));
        assertEquals(view(R.id.imageView25).getTranslationX(), view(R.id.imageView0).getTranslationX(), 0);
    }

    @Test
    public void onlyATouchOnAKnobDragsAndTheKnobStopsOnTheLastTickLeftOfTheFinger() {
        launch();
        ADManager.ShowZfcmJiSuan();
        ADManager.ShowZfcmJiaZhang();
        idle();
        View knob = view(R.id.imageView1);
        // This down lands one knob width past the knob's right edge and misses it, so the move
        // drags nothing and gameIndex stays 0.
        touch(MotionEvent.ACTION_DOWN, knob.getX() + knob.getWidth() * 2, knob.getY());
        touch(MotionEvent.ACTION_MOVE, view(R.id.imageView15).getX() + 1, 0);
        assertEquals("0", prefs().getString("gameIndex", ""));

        grab(R.id.imageView1);
        touch(MotionEvent.ACTION_MOVE, view(R.id.imageView14).getX() - 5, 0);
        assertEquals("3", prefs().getString("gameIndex", ""));
        // A finger left of every tick puts the knob on index 0, whose bar shows 5.
        touch(MotionEvent.ACTION_MOVE, 0, 0);
        assertEquals("0", prefs().getString("gameIndex", ""));
        assertEquals(5, progress(R.id.progressBar1));
    }

    @Test
    public void tabsSwitchPagesAndTheShareButtonsOpenTheLists() {
        launch();
        ADManager.ShowZfcmJiSuan();
        ADManager.ShowZfcmJiaZhang();
        idle();
        // imageView8 and imageView6 switch between the two pages. imageView28 and imageView29 on
        // the second page open the two URL resources through ADManager.
        click(R.id.imageView8);
        assertEquals(View.GONE, view(R.id.progressBar1).getVisibility());
        assertEquals(View.GONE, view(R.id.imageView61).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.imageView81).getVisibility());
        click(R.id.imageView28);
        assertEquals(activity.getString(R.string.gongxiang_geren_url),
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.imageView29);
        assertEquals(activity.getString(R.string.gongxiang_disanfang_url),
                shadowOf(activity).getNextStartedActivity().getDataString());
        click(R.id.imageView6);
        assertEquals(View.VISIBLE, view(R.id.progressBar1).getVisibility());
        assertEquals(View.GONE, view(R.id.imageView28).getVisibility());
    }
}
