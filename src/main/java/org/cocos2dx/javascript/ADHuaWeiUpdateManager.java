/*
 * Asks the Huawei JOS AppUpdateClient whether the app has an update, with this manager as its own
 * callback. onUpdateInfo logs the status extras and shows the update dialog when upgrade info is
 * present. It ends the process when the intent reports that a compulsory update was cancelled. The
 * market and store error callbacks do nothing.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

public class ADHuaWeiUpdateManager implements CheckUpdateCallBack {
    private  String TAG = "GameLogin";
    private  static Activity _activity;
    private AppUpdateClient _client;
    public void checkUpdate(Activity act){
        _activity = act;
        // The client is kept in a field because onUpdateInfo later uses it to show the dialog.
        _client = JosApps.getAppUpdateClient(_activity);
        _client.checkAppUpdate(_activity, this);
    }
    
    
    
    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent != null) {
            // -99 is logged when the intent does not carry the extra.
            int status = intent.getIntExtra("status", -99);
            Log.i(TAG,"check update status is:"+status);
            int rtnCode = intent.getIntExtra("failcause",-99);
            String rtnMessage = intent.getStringExtra("failreason");
            boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel",false);
            Log.i(TAG,"rtnCode = "+rtnCode+ "rtnMessage = "+rtnMessage);
                //检查更新完成，有新版本时弹出更新对话框
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            // The dialog appears only when the extra holds an ApkUpgradeInfo; a missing or other
            // value shows nothing.
            if(info instanceof ApkUpgradeInfo){
                _client.showUpdateDialog(_activity, (ApkUpgradeInfo)info, false);
                Log.i(TAG,"check update success and there is a new update");
            }
            Log.i(TAG,"check update isExit="+ isExit );
            if( isExit){
                // Exits the whole process with status 0 when the user cancelled a compulsory
                // update.
                System.exit(0);
            }
        }
    }
    
    
    @Override
    public void onMarketInstallInfo(Intent intent) {
        
    }
    @Override
    public void onMarketStoreError(int i) {
        
    }
    @Override
    public void onUpdateStoreError(int i) {
        
    }
    
}
