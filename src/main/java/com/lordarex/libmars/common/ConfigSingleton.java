package com.lordarex.libmars.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.lordarex.libmars.app.BaseApplication;
import com.lordarex.libmars.utils.PreferenceUtils;

/**
 * The Application base of the app: first-launch and first-time flags and counters kept in the
 * preferences, the distribution channel, and whether any screen of the app is in front.
 * Subclasses that override onCreate call super.onCreate().
 */
public class ConfigSingleton extends BaseApplication {

    private static final String KEY_LAUNCHED = "config_launched";
    private static final String KEY_FIRST_TIME = "config_first_time_";
    private static final String KEY_COUNT = "config_count_";
    private static final String META_CHANNEL = "UMENG_CHANNEL";

    private int resumedActivities = 0;

    public static ConfigSingleton getInstance() {
        return (ConfigSingleton) BaseApplication.getInstance();
    }

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ResumedActivityCounter());
    }

    /**
     * True on the app's first launch only; the launch is recorded by this call.
     */
    public boolean isFirstLaunch(Context context) {
        if (PreferenceUtils.getBoolean(context, KEY_LAUNCHED, false)) {
            return false;
        }
        PreferenceUtils.putBoolean(context, KEY_LAUNCHED, true);
        return true;
    }

    /**
     * True the first time it is asked about key, false ever after.
     */
    public boolean isFirstTime(String key) {
        if (PreferenceUtils.getBoolean(this, KEY_FIRST_TIME + key, false)) {
            return false;
        }
        PreferenceUtils.putBoolean(this, KEY_FIRST_TIME + key, true);
        return true;
    }

    /**
     * Counts the calls for key, kept across launches: 1 on the first call, 2 on the next, ...
     */
    public int getCount(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        int count = prefs.getInt(KEY_COUNT + key, 0) + 1;
        prefs.edit().putInt(KEY_COUNT + key, count).apply();
        return count;
    }

    /**
     * The channel named by the manifest's UMENG_CHANNEL meta-data, or "" without one.
     */
    public String getChannel() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(META_CHANNEL) != null) {
                return String.valueOf(info.metaData.get(META_CHANNEL));
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }

    /**
     * True while no screen of the app is resumed (the app is in the background).
     */
    public boolean isPaused() {
        return resumedActivities == 0;
    }

    private class ResumedActivityCounter implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivities++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumedActivities--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
