package com.lordarex.libmars.app;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The application, reachable from anywhere through getInstance(), with the device facts that ad
 * and report requests send. The identifiers the platform keeps from apps without the permission
 * (IMEI, IMSI, MAC) come back null.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public BaseApplication() {
        instance = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getImei() {
        try {
            return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getImsi() {
        try {
            return ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * "wifi", the mobile network's subtype (e.g. "LTE"), or "none" when offline.
     */
    public String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        return info.getSubtypeName();
    }

    /**
     * A device fact by its request name (the names SMPostData sends), or null for an unknown name.
     */
    public String getParamValue(String name) {
        switch (name) {
            case "osversion":
                return getOsVersion();
            case "appversion":
                return MartianConfig.getInstance().getVersionName();
            case "androidid":
                return getAndroidId();
            case "imei":
                return getImei();
            case "imsi":
                return getImsi();
            case "mac":
                return getMacAddress();
            case "apppackagename":
                return getPackageName();
            case "network":
                return getNetworkType();
            case "model":
                return getDeviceModel();
            default:
                return null;
        }
    }
}
