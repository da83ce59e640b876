/*
 * Runs a play-time limiter with a settings overlay. setActivity() loads saved state and starts a
 * once-a-second timer whose change() moves between a play phase (saveGameTime set, tick counter
 * _currentGameTime growing) and a rest phase (saveXiuXiTime set, wall-clock seconds compared with
 * the chosen rest length). At each switch it calls ADManager to show or hide the rest and JiSuan
 * views. show() adds the overlay, whose two sliders pick indices into gamsTimes and xiuxiTimes;
 * its button restarts the play phase. All state is kept as strings in the "data" SharedPreferences
 * through save_get and save_set.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bigruby.FamilyVillaDecoration.huawei.R;

import java.util.Timer;
import java.util.TimerTask;

public class ZfcmJiaZhangView {
    private static Activity _activity;
    private int width;
    private int height;
    private String TAG = "ZfcmJiaZhangView";
    private FrameLayout.LayoutParams layoutParams;
    private View view;
    private View splash_bg_view;
    private boolean isTouchable = true;
    /**
     * 0 when no knob is held, 1 for the _game knob, 2 for the _xiuxi knob; set on ACTION_DOWN and
     * read by Touch_Move and change_pos.
     */
    public int touchedKnob;
    private ImageView _game;
    private ProgressBar _gamePar;
    private ImageView[] _games;
    private ProgressBar _xiuxiPar;
    private ImageView _xiuxi;
    private ImageView[] _xiuxis;
    private int x;
    private int y;
    private int z;
    public int _gameIndex;
    public int _xiuxiIndex;
    /**
     * Counts timer ticks, not wall-clock time, so play time only grows while the process runs; it
     * is persisted under the key of the same name.
     */
    public int _currentGameTime = 0;
    private boolean isJisuanview = false;
    public String language = "cn";
    /**
     * Play limits in seconds for each slider stop: index 1 gives 1800 s, 30 minutes. xiuxiTimes
     * holds rest lengths the same way, and Pars holds the progress bar value for each stop, index
     * 2 giving 50.
     */
    public int[] gamsTimes = {1200,1800,2400,3000,3600};
    public int[] xiuxiTimes = {300,600,900,1200,1800};
    public int[] Pars = {5,25,50,75,100};

    private boolean isShow = false;
    private ImageView _imageView_zhoumo,_imageView_shiyongshichang,_imageView_xiuxishichang,
            _imageView_shiyongshichang1, _imageView_xiuxishichang1,_gongxiangBtn1,_gongxiangBtn2,
            _jiazhangBtn,_gongxiangBtn,_jiazhangBtnSelected,_gongxiangBtnSelected;

    /**
     * init_time() must run before the timer starts, because change() indexes gamsTimes and
     * xiuxiTimes with the loaded indices. The timer fires at once and then every 1000 ms on its
     * own thread, so change() does not run on the UI thread.
     */
    public void setActivity(Activity act) {
        _activity = act;
        init_time();
        new Timer().schedule(new TimerTask() {
            public void run() {

                change();
            }
        }, 0, 1000);
    }
    /**
     * In a running phase exactly one of saveGameTime and saveXiuXiTime is non-empty; when both are
     * empty, as after init(), no branch matches and nothing counts until success() starts play
     * again. Example: rest index 0 and 320 s since saveXiuXiTime gives 320 >= 300, so rest ends
     * and play restarts with the counter at 0. Synchronized with success() so a tick cannot
     * interleave with a restart.
     */
    public synchronized void change(){
        // While the JiSuan flag is set the tick is skipped entirely, so play time does not grow.
        boolean isJiSuan = getJisuan();
        if(isJiSuan){
        }else {
            // Rest is measured from the stored epoch millis, so it keeps elapsing while the app is
            // closed; this reads 0 when no rest is recorded.
            int xiuxi = time_get("saveXiuXiTime");
            // 有纪录休息 无纪录使用，休息时间到
            if("".equals(save_get("saveGameTime")) && !"".equals(save_get("saveXiuXiTime"))
                    && xiuxi >= xiuxiTimes[_xiuxiIndex]){
                time_clear("saveXiuXiTime");
                ADManager.HideZfcmXiuXi();
                addGameDate();
            }
            // 无纪录休息 有纪录使用，使用时间到
            else if("".equals(save_get("saveXiuXiTime")) && !"".equals(save_get("saveGameTime"))
                    && _currentGameTime >= gamsTimes[_gameIndex]){
                // Clearing saveGameTime before setting saveXiuXiTime flips the phase, so later
                // ticks take the rest branches.
                time_clear("saveGameTime");
                ADManager.HideZfcmJiSuan();
                ADManager.ShowZfcmXiuXi();
                addXiuXiDate();
            }
            // 有纪录休息 无纪录使用，休息中显示倒计时
            else if("".equals(save_get("saveGameTime")) && !"".equals(save_get("saveXiuXiTime"))
                    && xiuxi < xiuxiTimes[_xiuxiIndex]){
                ADManager.ShowZfcmXiuXi();
                daojishi(xiuxi);
            }
            // 无纪录休息 有纪录使用，累计使用时间
            else if("".equals(save_get("saveXiuXiTime")) && !"".equals(save_get("saveGameTime"))){
                // The guard stops the counter at the limit; the second branch then switches to
                // rest on the next tick.
                if(_currentGameTime < gamsTimes[_gameIndex]){
                    _currentGameTime += 1;
                    save_set("_currentGameTime",_currentGameTime+"");
                    Log.i("Zfcm游戏时间", ":" + _currentGameTime);
                }

            }
        }
    }


    public void changeLanguage(String str){
        language = str;
    }
    public boolean getJisuan(){
        return isJisuanview;
    }
    public void setJisuan(boolean b){
        isJisuanview = b;
    }
    /**
     * Clears the JiSuan flag, starts a fresh play phase with the counter at 0, then reloads
     * indices and counter through init_time().
     */
    private synchronized void success(){
        setJisuan(false);
        addGameDate();
        init_time();
    }
    private void addXiuXiDate(){
        time_set("saveXiuXiTime");
    }
    /**
     * Stamps the play phase start and resets the persisted counter, so a new play phase begins
     * from 0 s.
     */
    private void addGameDate(){
        time_set("saveGameTime");
        _currentGameTime = 0;
        save_set("_currentGameTime", "0");
    }
    /**
     * isShow keeps a second call from stacking another overlay; init() runs after showView()
     * because it needs the slider tick arrays built there.
     */
    public void show() {
        if (!isShow) {
            isShow = true;
            showView();
            init();

        }
    }

    /**
     * Both views were added through addContentView, so they share one parent and are removed from
     * it together.
     */
    private void hide() {
        if(!isShow)return;
        isShow = false;
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        viewGroup.removeView(view);
        viewGroup.removeView(splash_bg_view);
    }

    public void showView() {
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen clickable background that swallows touches meant for the game beneath the
        // panel.
        splash_bg_view = View.inflate(_activity, R.layout.zfcm_bg, null);
        _activity.addContentView(splash_bg_view, lp);
        splash_bg_view.setVisibility(View.VISIBLE);
        splash_bg_view.setClickable(true);

         // Any language other than "cn" gets the _en layout.
         if(language.equals("cn")) {
             view = View.inflate(_activity, R.layout.zfcm_jiazhang, null);
         }else {
             view = View.inflate(_activity, R.layout.zfcm_jiazhang_en, null);
         }
        _activity.addContentView(view, layoutParams);
        view.setVisibility(View.VISIBLE);
        view.setClickable(true);
        _jiazhangBtn = view.findViewById(R.id.imageView6);
        _gongxiangBtn = view.findViewById(R.id.imageView8);
        _jiazhangBtnSelected = view.findViewById(R.id.imageView61);
        _gongxiangBtnSelected = view.findViewById(R.id.imageView81);

        _imageView_zhoumo = view.findViewById(R.id.imageView19);
        _imageView_shiyongshichang = view.findViewById(R.id.imageView7);
        _imageView_xiuxishichang = view.findViewById(R.id.imageView5);
        _imageView_shiyongshichang1 = view.findViewById(R.id.imageView16);
        _imageView_xiuxishichang1 = view.findViewById(R.id.imageView4);
         _gongxiangBtn1 = view.findViewById(R.id.imageView28);
         _gongxiangBtn2 = view.findViewById(R.id.imageView29);

         _xiuxiPar = view.findViewById(R.id.progressBar2);
         _gamePar = view.findViewById(R.id.progressBar1);
         _xiuxi = view.findViewById(R.id.imageView0);
         _game = view.findViewById(R.id.imageView1);
        _xiuxis = new ImageView[5];
        _xiuxis[0] = view.findViewById(R.id.imageView21);
        _xiuxis[1] = view.findViewById(R.id.imageView22);
        _xiuxis[2] = view.findViewById(R.id.imageView23);
        _xiuxis[3] = view.findViewById(R.id.imageView24);
        _xiuxis[4] = view.findViewById(R.id.imageView25);
        _games = new ImageView[5];
        _games[0] = view.findViewById(R.id.imageView11);
        _games[1] = view.findViewById(R.id.imageView12);
        _games[2] = view.findViewById(R.id.imageView13);
        _games[3] = view.findViewById(R.id.imageView14);
        _games[4] = view.findViewById(R.id.imageView15);

        ImageView button = view.findViewById(R.id.button);
        // Confirming restarts the play phase and then closes the overlay.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                success();
                hide();
            }
        });
        _jiazhangBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                changePage(0);
            }
        });
        _gongxiangBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                changePage(1);
            }
        });
        _gongxiangBtn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ADManager.ShowGongXiangGeRen();
            }
        });
        _gongxiangBtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ADManager.ShowGongXiangDiSanFang();
            }
        });

        // Opens on tab 0, the slider page.
        changePage(0);
        // Returning true claims the gesture so ACTION_MOVE events keep arriving after ACTION_DOWN.
        // On ACTION_DOWN the _xiuxi check runs second, so a touch that hits both knobs selects the
        // _xiuxi knob.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        touchedKnob = 0;
                        boolean b = TouchClickRange(_game,event);
                        if(b){
                            touchedKnob = 1;
                            Log.i("Zfcm", "点击_game");
                        }
                         b = TouchClickRange(_xiuxi,event);
                        if(b){
                            touchedKnob = 2;
                            Log.i("Zfcm", "点击_xiuxi");
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if(touchedKnob>0){
                            Touch_Move(event);
                        }
                        break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Stores the chosen stop for the knob being dragged and moves the knob by copying the tick's
     * translationX. It does nothing when touchedKnob is 0.
     */
    public void change_pos(ImageView imageView, int index){
        if(touchedKnob == 1){
            _gameIndex = index;
            save_set("gameIndex", _gameIndex+"");
            _game.setTranslationX(imageView.getTranslationX());
            _gamePar.setProgress(Pars[_gameIndex]);
        }else if(touchedKnob == 2){
            _xiuxiIndex = index;
            save_set("xiuxiIndex", _xiuxiIndex+"");
            _xiuxi.setTranslationX(imageView.getTranslationX());
            _xiuxiPar.setProgress(Pars[_xiuxiIndex]);
        }
    }
    /**
     * Index 0 shows the sliders, bars and labels and hides the two _gongxiangBtn buttons; any
     * other index does the reverse. The four slider views are looked up again first.
     */
    void changePage(int index){
        // 0 家长 1分享
         _xiuxiPar = view.findViewById(R.id.progressBar2);
         _gamePar = view.findViewById(R.id.progressBar1);
        _xiuxi = view.findViewById(R.id.imageView0);
        _game = view.findViewById(R.id.imageView1);
        if(index == 0){
            _jiazhangBtnSelected.setVisibility(View.VISIBLE);
            _gongxiangBtnSelected.setVisibility(View.GONE);
            _gamePar.setVisibility(View.VISIBLE);
            _xiuxiPar.setVisibility(View.VISIBLE);
            _xiuxi.setVisibility(View.VISIBLE);
            _game.setVisibility(View.VISIBLE);
             _imageView_zhoumo.setVisibility(View.VISIBLE);
             _imageView_shiyongshichang.setVisibility(View.VISIBLE);
             _imageView_xiuxishichang.setVisibility(View.VISIBLE);
             _imageView_shiyongshichang1.setVisibility(View.VISIBLE);
             _imageView_xiuxishichang1.setVisibility(View.VISIBLE);
            _gongxiangBtn1.setVisibility(View.GONE);
            _gongxiangBtn2.setVisibility(View.GONE);
        }else{
            _jiazhangBtnSelected.setVisibility(View.GONE);
            _gongxiangBtnSelected.setVisibility(View.VISIBLE);

            _gamePar.setVisibility(View.GONE);
            _xiuxiPar.setVisibility(View.GONE);
            _xiuxi.setVisibility(View.GONE);
            _game.setVisibility(View.GONE);
            _imageView_zhoumo.setVisibility(View.GONE);
            _imageView_shiyongshichang.setVisibility(View.GONE);
            _imageView_xiuxishichang.setVisibility(View.GONE);
            _imageView_shiyongshichang1.setVisibility(View.GONE);
            _imageView_xiuxishichang1.setVisibility(View.GONE);
            _gongxiangBtn1.setVisibility(View.VISIBLE);
            _gongxiangBtn2.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Snaps to the last tick whose x minus 10 px lies left of the touch; a touch left of every
     * tick gives index 0. Example: ticks at x 100, 200, 300 and touch x 250 beat 90 and 190 but
     * not 290, giving index 1.
     */
    public void Touch_Move(MotionEvent event){
        int x = (int)event.getX();
        int index = 0;
        if(touchedKnob == 1){
            for (int i = 0; i < _games.length; i++) {
                int x_game = (int)_games[i].getX()-10;
                if(x > x_game){
                    index = i;
                }
            }
            change_pos(_games[index],index);
            Log.i("Zfcm", "游戏点"+index);
        }else
            if(touchedKnob == 2){
            for (int i = 0; i < _xiuxis.length; i++) {
                int x_game = (int)_xiuxis[i].getX()-10;
                if(x > x_game){
                    index = i;
                }
            }
                change_pos(_xiuxis[index],index);
                Log.i("Zfcm", "休息点"+index);
        }
    }
    /**
     * Circle hit test with radius half the knob's width, centred at x plus radius and y plus
     * radius, so the knob is taken as square. Example: knob at (100, 50), width 60, touch (150,
     * 100): distance int(sqrt(800)) = 28 <= 30, a hit.
     */
    public boolean TouchClickRange(ImageView pView, MotionEvent event){
        int xPos = (int)event.getX();
        int yPos = (int)event.getY();
        int pX = (int)pView.getX();
        int pY = (int)pView.getY();
        int mRadiu = (pView.getRight()-pView.getLeft())/2;
        int dis = 0;
        int disX = Math.abs(pX+mRadiu-xPos);
        int disY = Math.abs(pY+mRadiu-yPos);
        dis = (int)Math.sqrt((Math.pow(disX,2)+Math.pow(disY,2)));
        return dis<=mRadiu;
    }
    /**
     * Same test in screen coordinates, from getRawX/getRawY and getLocationOnScreen, with each
     * step logged.
     */
    public boolean TouchClickRange_old1(ImageView pView, MotionEvent event){
        int xPos = (int)event.getRawX();
        int yPos = (int)event.getRawY();
        Log.i("Zfcm", "点击event"+xPos+"/"+yPos);

        int[] location = new int[2] ;
        pView.getLocationOnScreen(location);
        int pX = location[0];
        int pY = location[1];
        Log.i("Zfcm", "点击pView"+pX+"/"+pY);

        int mRadiu = (pView.getRight()-pView.getLeft())/2;
        int dis = 0;
        int disX = Math.abs(pX+mRadiu-xPos);
        int disY = Math.abs(pY+mRadiu-yPos);
        Log.i("Zfcm", "点击dis" + disX+"/"+disY);
        dis = (int)Math.sqrt((Math.pow(disX,2)+Math.pow(disY,2)));
        Log.i("Zfcm", "点击disr" + dis+"/"+mRadiu);
        return dis<=mRadiu;
    }

    /**
     * Restores the saved slider positions. touchedKnob is set before each change_pos() call because
     * change_pos() branches on it. Stored indices must be 0 to 4, or the array access throws.
     */
    public void init(){
        if("".equals(save_get("xiuxiIndex"))){
            save_set("xiuxiIndex", _xiuxiIndex+"");
        }else {
            _xiuxiIndex = Integer.parseInt(save_get("xiuxiIndex"));
            touchedKnob = 2;
            change_pos(_xiuxis[_xiuxiIndex],_xiuxiIndex);
        }
        if("".equals(save_get("gameIndex"))){
            save_set("gameIndex", _gameIndex+"");
        }else {
            _gameIndex = Integer.parseInt(save_get("gameIndex"));
            touchedKnob = 1;
            change_pos(_games[_gameIndex],_gameIndex);
        }
        // Both phase keys are cleared while the panel is open, so change() matches no branch and
        // counting halts until the button calls success().
        time_clear("saveXiuXiTime");
        time_clear("saveGameTime");
    }

    /**
     * Loads the counter and slider indices, then settles the phase: no record starts play; a rest
     * record under its limit shows the rest view; an expired rest is cleared and play starts. A
     * running play record is left as it is.
     */
    void init_time(){
        if("".equals(save_get("_currentGameTime"))){
            _currentGameTime = 0;
            save_set("_currentGameTime", 0+"");
        }else {
            _currentGameTime = Integer.parseInt(save_get("_currentGameTime"));
        }
        if("".equals(save_get("xiuxiIndex"))){
            _xiuxiIndex = 0;
        }else {
            _xiuxiIndex = Integer.parseInt(save_get("xiuxiIndex"));
        }
        if("".equals(save_get("gameIndex"))){
            _gameIndex = 0;
        }else {
            _gameIndex = Integer.parseInt(save_get("gameIndex"));
        }
        if("".equals(save_get("saveXiuXiTime")) && "".equals(save_get("saveGameTime")) ){
            addGameDate();
        }else if("".equals(save_get("saveGameTime")) && time_get("saveXiuXiTime") < xiuxiTimes[_xiuxiIndex] ){
            ADManager.ShowZfcmXiuXi();
        }
        else if("".equals(save_get("saveGameTime")) && time_get("saveXiuXiTime") >= xiuxiTimes[_xiuxiIndex] ){
            time_clear("saveXiuXiTime");
            addGameDate();
        }
    }

    void time_clear(String str){
        save_set(str, "");
    }
    void time_set(String str){
        long currentTime = System.currentTimeMillis();
        save_set(str,currentTime+"");
        Log.i("Zfcm", str+"时间" + currentTime);
    }
    /**
     * Whole seconds since the epoch millis stored under str; an empty key counts as now and gives
     * 0. Example: 90500 ms elapsed gives 90.
     */
    int time_get(String str){
        long currentTime = System.currentTimeMillis();
        long startTime = currentTime;
        if (!"".equals(save_get(str))) {
            startTime = Long.parseLong(save_get(str));
        }
        long mSec = currentTime-startTime;
        int num = (int)Math.floor(mSec / 1000);
        Log.i("Zfcm", str+"时间已过" + num);
        return num;
    }

    /**
     * Formats the remaining rest as mm:ss from nS elapsed seconds. Example: rest 600 and nS 75
     * leave 525 s, so m is 8 and s is 45, shown as 08:45; 1800 s left shows 30:00.
     */
    public void daojishi(int nS){
        int num = xiuxiTimes[_xiuxiIndex]-nS;
        int m = num / 60;//除以60的商，即分钟
        int s = num - m * 60;//除以60的余数，即秒
        String min = m+"";
        String sec = "00";
        Log.i("Zfcm", m + "时间num" + s);
        if (m < 10) {
            min = "0" + m;
        } else if(m < 1){
            min = "00";
        }
        if (s < 10) {
            sec = "0" + s;
        } else if(s >= 1){
            sec = s + "";
        }
        Log.i("Zfcm", min + "时间str" + sec);
        String textOut = min + ":" + sec;
        ADManager.TextZfcmXiuXi( textOut);
    }

    /**
     * Same countdown, but it reads the elapsed rest itself through time_get.
     */
    public void daojishi2(){
        int nS = time_get("saveXiuXiTime");
        int num = xiuxiTimes[_xiuxiIndex]-nS;
        int m = num / 60;//除以60的商，即分钟
        int s = num - m * 60;//除以60的余数，即秒
        String min = m+"";
        String sec = "00";
        Log.i("Zfcm", m + "时间num" + s);
        if (m < 10) {
            min = "0" + m;
        } else if(m < 1){
            min = "00";
        }
        if (s < 10) {
            sec = "0" + s;
        } else if(s >= 1){
            sec = s + "";
        }
        Log.i("Zfcm", min + "时间str" + sec);
        String textOut = min + ":" + sec;
        ADManager.TextZfcmXiuXi( textOut);
    }
    /**
     * Every key is a string in the private "data" file; a missing key reads as "", which callers
     * take to mean no record.
     */
    String save_get(String str) {
        SharedPreferences mPref;
        mPref = _activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        return mPref.getString(str, ""); //String 数据
    }
    void save_set(String str, String st) {
        SharedPreferences mPref;
        SharedPreferences.Editor mEditor;
        mPref = _activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        mEditor = mPref.edit();
        mEditor.putString(str, st);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following save_get sees the new value.
        mEditor.apply();
    }
}
