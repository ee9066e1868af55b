/*
 * Event-logging layer over StatsReporter. Each method except trackAlipayRedpaperClick picks a
 * fixed category and passes its argument as the action to trackEvent. trackEvent logs the
 * category, the current version name and the action through logEvent. trackAlipayRedpaperClick
 * calls logSimpleEvent with only a name, and reportEvent logs under the redpaper_poll category.
 */
package com.lordarex.apptask.promo;

import android.content.Context;

import com.lordarex.libmars.app.MartianConfig;
import com.lordarex.libtps.StatsReporter;

public class TaskEventReporter extends StatsReporter {
    /**
     * The version name fills the slot between category and action in logEvent.
     */
    public static void trackEvent(Context c, String category, String action) {
        logEvent(c, category, MartianConfig.getInstance().getVersionName(), action);
    }

    public static void trackInstalled(Context c, String label) {
        // Strips a leading "package:", so "package:com.example.app" is logged as
        // "com.example.app"; other labels pass unchanged. A null label throws.
        String packageName = label.startsWith("package:") ? label.substring("package:".length()) : label;
        trackEvent(c, "app_task_installed", packageName);
    }

    public static void trackDownload(Context c, String downloadUrl) {
        trackEvent(c, "app_task_download", downloadUrl);
    }

    public static void trackClick(Context c, String adsId) {
        trackEvent(c, "app_task_click", adsId);
    }

    public static void trackActivated(Context c, String label) {
        trackEvent(c, "app_task_activated", label);
    }

    public static void trackShare(Context c, String label) {
        trackEvent(c, "share", label);
    }

    public static void trackToushi(Context c, String label) {
        trackEvent(c, "toushi", label);
    }

    public static void trackRpAppDownload(Context c, String downloadUrl) {
        trackEvent(c, "rp_app_download", downloadUrl);
    }

    public static void trackCompanyAppDownload(Context c, String downloadUrl) {
        trackEvent(c, "company_app_download", downloadUrl);
    }

    public static void trackCompanyAppOpen(Context c, String downloadUrl) {
        trackEvent(c, "company_app_open", downloadUrl);
    }

    public static void trackAlipayRedpaperClick(Context c) {
        logSimpleEvent(c, "alipay_redpaper_click");
    }

    public static void trackGrabAlipayRedpaper(Context c, String type) {
        trackEvent(c, "grab_alipay_redpaper", type);
    }

    public static void trackWebpageAds(Context c, String adId) {
        trackEvent(c, "webpage_ads", adId);
    }

    public static void trackInviteMethod(Context c, String method) {
        trackEvent(c, "invite_method", method);
    }

    public static void reportEvent(Context c, String label) {
        trackEvent(c, "redpaper_poll", label);
    }
}
