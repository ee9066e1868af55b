/*
 * Builds the field set for an ad request: device and app details are read from BaseApplication and
 * MartianConfig when the object is made, and the caller supplies the app id, slot size, lid and
 * secret. Both constructors do the same work and differ only in where the screen size comes from,
 * an activity or the caller's numbers. The token is a hash of appid, secret, lid and time, so it
 * is fixed at construction. Accessors exist only for lid and the four size fields.
 */
package com.lordarex.apptask.data;

import android.text.TextUtils;

import com.lib.hash.HashUtils;
import com.lordarex.libmars.activity.BaseActivity;
import com.lordarex.libmars.app.BaseApplication;
import com.lordarex.libmars.app.MartianConfig;

public class SMPostData {

    private String ver = "1.7.4";
    private String token; // 通信认证，由appid+secret+lid+time生成
    private String os = "1"; // 系统平台
    private String osversion = BaseApplication.getInstance().getOsVersion(); // 系统版本
    private String appversion = MartianConfig.getInstance().getVersionName(); // 应用版本号
    private String androidid = BaseApplication.getInstance().getAndroidId(); // 终端标识
    private String imei = BaseApplication.getInstance().getImei(); // Android设备imei号
    private String mac = BaseApplication.getInstance().getMacAddress(); // Android设备Mac
    private String idfa = "unknown";
    private String apppackagename = BaseApplication.getInstance().getPackageName(); // 应用包名
    private String imsi = BaseApplication.getInstance().getImsi(); // Android 设备IMSI
    private String network = BaseApplication.getInstance().getNetworkType(); // 网络类型
    /**
     * Field initializers run before either constructor body, so time is already set when the token
     * is hashed and the two always agree.
     */
    private Long time = System.currentTimeMillis(); // 时间戳（毫秒）
    private String model = BaseApplication.getInstance().getDeviceModel(); // 设备型号
    private String appid;
    private Integer screenheight;
    private Integer screenwidth;
    private Integer width;
    private Integer height;
    private String lid;

    public SMPostData(BaseActivity activity,
                      String appid, String secret, int width, int height, String lid) {
        this.appid = appid;
        this.screenheight = activity.getScreenHeight();
        this.screenwidth = activity.getScreenWidth();
        this.width = width;
        this.height = height;
        this.lid = lid;
        // The four parts are joined with no separator and hashed as bytes in the platform default
        // charset, and a null part becomes the text "null". Example: appid "a", secret "s", lid
        // "l", time 1000 hash "asl1000".
        token = HashUtils.hash((appid + secret + lid + time).getBytes());

        // Empty or null imei and imsi are replaced with fixed fallback strings, so these fields
        // are never empty in the request.
        if (TextUtils.isEmpty(imei)) {
            imei = "02019201920192039";
        }
        if (TextUtils.isEmpty(imsi)) {
            imsi = "46002";
        }
    }

    public SMPostData(int screenHeight, int screenWidth,
                      String appid, String secret, int width, int height, String lid) {
        this.appid = appid;
        this.screenheight = screenHeight;
        this.screenwidth = screenWidth;
        this.width = width;
        this.height = height;
        this.lid = lid;
        token = HashUtils.hash((appid + secret + lid + time).getBytes());

        if (TextUtils.isEmpty(imei)) {
            imei = "02019201920192039";
        }
        if (TextUtils.isEmpty(imsi)) {
            imsi = "46002";
        }
    }

    /**
     * Changing lid here leaves token as it was, because the token is computed only in the
     * constructors.
     */
    public void setLid(String id) {
        this.lid = id;
    }

    public String getLid() {
        return this.lid;
    }

    public Integer getScreenWidth() {
        return screenwidth;
    }

    public void setScreenWidth(Integer width) {
        this.screenwidth = width;
    }

    public Integer getScreenHeight() {
        return screenheight;
    }

    public void setScreenHeight(Integer height) {
        this.screenheight = height;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

}
