/*
 * Shows a full-screen overlay with a random addition question and a digit keypad, and checks the
 * typed answer as each digit arrives. setActivity must be called first, because showView inflates
 * into the stored Activity; show() then adds the views and init() draws a question. Each digit
 * goes through addNum, which either extends the answer, calls redX() to flash a cross and draw a
 * new question, or calls success(). Both outcomes block input with isClickable for 350 ms on a
 * Timer, then post their UI work back through answerText.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigruby.FamilyVillaDecoration.huawei.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ZfcmJiSuanView {
    /**
     * Static, so every instance inflates into whichever Activity was set last.
     */
    private static Activity _activity;
    private String TAG = "ZfcmJiSuanView";
    private View splash_bg_view;
    private TextView questionText;
    private TextView answerText;
    private ImageView crossImage;

    private View view;
    private FrameLayout.LayoutParams layoutParams;
    private boolean isTouchable = true;
    /**
     * Guards show() and hide() so the two views are added once and removed only while present.
     */
    private boolean isShowing = false;

    private int width;
    private int height;

    private int firstNumber;
    private int secondNumber;
    private int expectedSum;

    /**
     * False while a 350 ms timer is pending; each keypad listener checks it, so clicks in that
     * window are dropped.
     */
    private boolean isClickable = true;

    /**
     * The TimerTask runs off the UI thread, so hiding the overlay and calling ADManager is posted
     * to answerText's thread.
     */
    private void success() {
        isClickable = false;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                answerText.post(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                        ADManager.ShowZfcmJiaZhang();
                        isClickable = true;
                    }
                });
            }
        }, 350);
    }

    /**
     * Wrong digits are only judged once the answer has as many digits as the sum. Example: sum 57,
     * typing 5 shows "5", then 7 gives "57", which matches and calls success(); 8 instead gives
     * "58", the same length but unequal, so redX() runs.
     */
    public void addNum(int num) {
        String sumStringType = String.valueOf(expectedSum);
        // A leading 0 is rejected at once, since init() never produces a sum that starts with 0.
        if ("".equals(answerText.getText().toString())) {
            if ("0".equals(String.valueOf(num))) {
                redX();
            } else {
                answerText.setText(String.valueOf(num));
            }
        } else {
            String string = answerText.getText() + String.valueOf(num);

            Log.i("Zfcm", "--" + string + "-----" + sumStringType + "--");

            // Shorter answers are just displayed; init() keeps sums in 20..80, so a second digit
            // always triggers this check.
            if (string.length() == sumStringType.length()) {
                if (sumStringType.equals(string)) {
                    answerText.setText(string);
                    success();
                } else {
                    redX();
                }
            } else {
                answerText.setText(string);
            }
        }
    }

    /**
     * Both views were added with addContentView, so the parent of the dialog view also holds the
     * background view.
     */
    public void hide() {
        if (!isShowing)
            return;

        isShowing = false;
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        parent.removeView(splash_bg_view);
    }

    public void init() {
        Random random = new Random();
        // nextInt(69) gives 0..68 and % 60 folds 60..68 onto 0..8, so i is 10..69 and c = 80 - i
        // is 11..70.
        int i = 10 + random.nextInt(69) % 60;
        int c = 80 - i;
        // nextInt(c) % (c - 9) gives 0..c-10, so j is 10..c and the sum stays in 20..80. Example:
        // i = 30 gives c = 50, j in 10..50, sum 40..80.
        int j = 10 + random.nextInt(c) % (c - 10 + 1);
        firstNumber = i;
        secondNumber = j;
        expectedSum = firstNumber + secondNumber;
        questionText.setText(firstNumber + "+" + secondNumber + "=");
        // Clearing the answer matters because addNum treats empty text as the start of a new
        // answer.
        answerText.setText("");
    }

    /**
     * Shows the cross and clears the answer at once; after 350 ms the cross is hidden again, a new
     * question is drawn and input is re-enabled.
     */
    public void redX() {
        crossImage.setAlpha(1.0f);
        answerText.setText("");
        isClickable = false;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                answerText.post(new Runnable() {
                    @Override
                    public void run() {
                        crossImage.setAlpha(0f);
                        init();
                        isClickable = true;
                    }
                });
            }
        }, 350);
    }

    public void setActivity(Activity act) {
        _activity = act;
    }

    /**
     * Views are built before init(), because init() writes to questionText and answerText, which
     * showView looks up.
     */
    public void show() {
        if (isShowing)
            return;

        isShowing = true;
        showView();
        init();
    }

    public void showView() {
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // The background fills the screen and is made clickable below, so touches are consumed
        // instead of reaching the views underneath.
        FrameLayout.LayoutParams paramsSplash = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.splash_bg_view = View.inflate(_activity, R.layout.zfcm_bg, null);
        _activity.addContentView(splash_bg_view, paramsSplash);
        splash_bg_view.setVisibility(View.VISIBLE);
        splash_bg_view.setClickable(true);
        // Any language value other than "cn" falls back to the English layout.
        if(ADManager._zfcmjiazhang.language.equals("cn"))
         this.view = View.inflate(_activity, R.layout.zfcm_jisuan, null);
        else
            this.view = View.inflate(_activity, R.layout.zfcm_jisuan_en, null);
        _activity.addContentView(this.view, layoutParams);
        this.view.setVisibility(View.VISIBLE);
        this.view.setClickable(true);

        // addNum, redX and init depend on these lookups, so none of them may run before
        // showView().
        questionText = this.view.findViewById(R.id.textView8);
        answerText = this.view.findViewById(R.id.textView9);
        crossImage = this.view.findViewById(R.id.imageView10);
        isClickable = true;

        // The close button only works while input is enabled, so it cannot interrupt a pending
        // success or cross timer.
        this.view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    ADManager.SetZfcmJiSuan(false);
                    hide();
                    ADManager.ChangeZfcmJiaZhang();
                }
            }
        });

        // Buttons 0 to 9 all send their own digit to addNum under the same isClickable check.
        this.view.findViewById(R.id.button0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(0);
                }
            }
        });

        this.view.findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(1);
                }
            }
        });

        this.view.findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(2);
                }
            }
        });

        this.view.findViewById(R.id.button3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(3);
                }
            }
        });
        this.view.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(4);
                }
            }
        });

        this.view.findViewById(R.id.button5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(5);
                }
            }
        });

        this.view.findViewById(R.id.button6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(6);
                }
            }
        });

        this.view.findViewById(R.id.button7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(7);
                }
            }
        });
        this.view.findViewById(R.id.button8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(8);
                }
            }
        });
        this.view.findViewById(R.id.button9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    addNum(9);
                }
            }
        });
        // Draws a new question and clears the answer without showing the cross.
        this.view.findViewById(R.id.button10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    init();
                }
            }
        });

        // Clears only the typed answer; the current question and sum stay the same.
        this.view.findViewById(R.id.button11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    answerText.setText("");
                }
            }
        });
    }
}
