package com.lordarex.libmars.app;

import android.content.pm.PackageManager;
import android.os.Environment;

/**
 * Where downloads go, the app's version, and whether a download may start without asking.
 */
public class MartianConfig {

    private static final MartianConfig INSTANCE = new MartianConfig();

    public static MartianConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The public directory type downloads are saved under (DownloadManager's destination).
     */
    public String getDownloadDirName() {
        return Environment.DIRECTORY_DOWNLOADS;
    }

    /**
     * The absolute path of that directory, ending with "/".
     */
    public String getDownloadPath() {
        return Environment.getExternalStoragePublicDirectory(getDownloadDirName()).getAbsolutePath() + "/";
    }

    public String getVersionName() {
        BaseApplication app = BaseApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Downloads start without confirmation on Wi-Fi only, where they cost no mobile traffic.
     */
    public boolean isDirectDownloadEnabled() {
        return "wifi".equals(BaseApplication.getInstance().getNetworkType());
    }
}
