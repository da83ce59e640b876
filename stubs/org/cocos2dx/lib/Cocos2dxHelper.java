// Stand-in for the Cocos engine's helper: no GL thread here, so runnables are posted to the main looper.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxHelper {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnGLThread(Runnable runnable) {
        handler.post(runnable);
    }
}
