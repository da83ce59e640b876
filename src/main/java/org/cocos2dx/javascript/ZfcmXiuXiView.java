/*
 * Shows the rest overlay on the host activity: a full-screen, touch-blocking background plus a
 * centred panel whose text carries the countdown. setActivity() must come before show(), which
 * adds the views and asks ADManager to push a countdown; later text arrives through Text_set().
 * The panel's button hides the overlay and has ADManager show the JiSuan view.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigruby.FamilyVillaDecoration.huawei.R;

/**
 * Extends Activity but draws on the stored _activity, not on a window of its own.
 */
public class ZfcmXiuXiView extends Activity {
    private static Activity _activity;
    private TextView text;

    private int width;
    private int height;
    private String TAG = "ZfcmXiuXiView";
    private FrameLayout.LayoutParams layoutParams;
    private View view;
    private View splash_bg_view;
    private boolean isTouchable = true;
    private boolean isShow = false;

    public void show() {
        if (!isShow) {
            isShow = true;
            showView();
            init();

        }
    }

    public void hide() {
        if(!isShow)return;
        isShow = false;
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.removeView(view);
        viewGroup.removeView(splash_bg_view);
    }


    public void setActivity(Activity act) {
        _activity = act;
    }

    public void showView() {
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        splash_bg_view = View.inflate(_activity, R.layout.zfcm_bg, null);
        _activity.addContentView(splash_bg_view, lp);
        splash_bg_view.setVisibility(View.VISIBLE);
        splash_bg_view.setClickable(true);

        // The panel language is read from ADManager._zfcmjiazhang, so it follows changeLanguage()
        // there.
        if(ADManager._zfcmjiazhang.language.equals("cn")) {
            view = View.inflate(_activity, R.layout.zfcm_xiuxi, null);
        }else {
            view = View.inflate(_activity, R.layout.zfcm_xiuxi_en, null);
        }
        _activity.addContentView(view, layoutParams);
        view.setVisibility(View.VISIBLE);

        view.setClickable(true);

        text = view.findViewById(R.id.textView9);
        ImageView button = view.findViewById(R.id.button1);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                success();
            }
        });
    }
    private void success(){
        hide();
        ADManager.ShowZfcmJiSuan();
    }

    /**
     * Ignored while the overlay is hidden; text stays null until showView() first runs.
     */
    public void Text_set(String msg) {
        if(isShow)
        text.setText(msg);
    }

    void init() {
        ADManager.DaoJiShiZfcmXiuXi();
    }
}
