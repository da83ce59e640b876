// Stand-in for the HMS ads SDK: the app an ad promotes. Its SDK pages are only logged.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class AppInfo {
    private final String appName;
    private final String developerName;
    private final String versionName;

    public AppInfo(String appName, String developerName, String versionName) {
        this.appName = appName;
        this.developerName = developerName;
        this.versionName = versionName;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Opens no page and writes one info line tagged AppInfo, which a test can count.
     */
    public void showPermissionPage(Context context) {
        Log.i("AppInfo", "permission page of " + appName);
    }

    public void showPrivacyPolicy(Context context) {
        Log.i("AppInfo", "privacy policy of " + appName);
    }
}
