/*
 * Follows one language switch through the gate, the rest screen and the panel, reading which
 * layout each uses from its root's tag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import com.bigruby.FamilyVillaDecoration.huawei.R;

import org.junit.Test;

/** Each cn layout's root is tagged "cn", each _en layout's "en". */
public class LanguageTest extends AppTest {
    private Object layoutOf(int id) {
        return ((android.view.View) view(id).getParent()).getTag();
    }

    @Test
    public void aLanguageOtherThanCnOpensTheEnglishLayouts() {
        launch();
        ADManager.ShowZfcmJiSuan();
        idle();
        assertEquals("cn", layoutOf(R.id.textView8));
        // The gate is first shown in Chinese and then closed. After "en", the rest screen's
        // button1 opens the gate again, now in English.
        click(R.id.button);

        ADManager.changeLanguage("en");
        rest(10_000);
        assertEquals("en", layoutOf(R.id.textView9));
        click(R.id.button1);
        assertEquals("en", layoutOf(R.id.textView8));
        ADManager.ShowZfcmJiaZhang();
        idle();
        assertEquals("en", layoutOf(R.id.progressBar1));
    }
}
