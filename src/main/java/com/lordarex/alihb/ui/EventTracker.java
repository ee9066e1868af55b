/*
 * Records analytics events through the inherited EventAgent calls. Most methods are thin wrappers
 * that fix an event id and go through trackEvent, which adds the app channel from ConfigSingleton
 * as the second value and the label as the third. A few call onEventWithValue with their own tag
 * instead, and a few call onEvent with no values. Some wrappers reshape the label first, as noted
 * at each.
 */
package com.lordarex.alihb.ui;

import android.content.Context;
import android.text.TextUtils;

import com.lordarex.libmars.common.ConfigSingleton;
import com.lordarex.libtps.EventAgent;

public class EventTracker extends EventAgent {

	public static void trackDonateClick(Context context, String label) {
		trackEvent(context, "donate_click", label);
	}

	public static void trackDonateMethod(Context context, String label) {
		trackEvent(context, "donate_method", label);
	}

	public static void trackDonateSuccess(Context context, String label) {
		trackEvent(context, "donate_success", label);
	}

	public static void trackDonateSuccessRaw(Context context, String rawMoney) {
		// Shares the donate_success id with trackDonateSuccess but uses the fixed tag raw instead
		// of the channel, so these records can be told apart from channel-tagged ones.
		onEventWithValue(context, "donate_success", "raw", rawMoney);
	}

	public static void trackBrightness(Context context, String label) {
		trackEvent(context, "brightness", label);
	}

	public static void trackNightMode(Context context, String label) {
		trackEvent(context, "reading_night_mode", label);
	}

	public static void trackReadingTheme(Context context, int label) {
		// Int labels become strings by concatenation, so 3 becomes "3"; the other int-taking
		// methods below do the same.
		trackEvent(context, "reading_theme", label + "");
	}

	public static void trackReadingTextSpace(Context context, int label) {
		trackEvent(context, "reading_textspace", "" + label);
	}

	public static void trackFontSize(Context context, int size) {
		trackEvent(context, "fontsize", "" + size);
	}

	public static void trackTab(Context context, String tab) {
		trackEvent(context, "tab", tab);
	}

	public static void trackDomain(Context context, String url) {
		trackEvent(context, "domain", url);
	}

	public static void trackSearchClicked(Context context, String url) {
		trackEvent(context, "search_clicked", url);
	}

	public static void trackSearch(Context context, String url) {
		trackEvent(context, "search", url);
	}

	public static void trackSearchCategory(Context context, String url) {
		trackEvent(context, "search_category", url);
	}

	public static void trackSearchEngineQuery(Context context, String query) {
		trackEvent(context, "search_engine_query", query);
	}

	public static void trackSearchFail(Context context, int searchEngine) {
		trackEvent(context, "search_fail", "" + searchEngine);
	}

	public static void trackSearchEngine(Context context, String name) {
		trackEvent(context, "search_engine", name);
	}

	public static void trackHomepageClick(Context context, String url) {
		trackEvent(context, "homepage_click", url);
	}

	public static void trackRankClick(Context context, String type, String url) {
		// Tagged with the rank type rather than the channel.
		onEventWithValue(context, "rank_click", type, url);
	}

	public static void trackBookstore(Context context, String tag, String key) {
		// Records the event twice, once tagged with tag and once through trackBookstoreWeb under
		// bookstore_web.
		onEventWithValue(context, "bookstore", tag, key);
		trackBookstoreWeb(context, tag, key);
	}
	
	public static void trackRecharge(Context context, String tag, String channel) {
		onEventWithValue(context, "alihb_recharge", tag, channel);
		// Also feeds bookstore_web, so recharge events appear there alongside bookstore ones.
		trackBookstoreWeb(context, tag, channel);
	}

	public static void trackBookstoreWeb(Context context, String tag,
			String subfolder) {
		// Keeps only the part before the first underscore, so tag home with subfolder male_top
		// records home_male. Without an underscore the whole value is kept, and subfolder must be
		// non-null.
		int idx = subfolder.indexOf("_");
		if (idx != -1) {
			subfolder = subfolder.substring(0, idx);
		}
		trackEvent(context, "bookstore_web", tag + "_" + subfolder);
	}

	public static void trackNavItem(Context context, String name) {
		trackEvent(context, "navitem", name);
	}

	public static void trackTxtDownload(Context context, String name) {
		trackEvent(context, "txt_download", name);
	}

	public static void trackApkDownload(Context context, String name) {
		trackEvent(context, "apk_download", name);
	}

	public static void trackRecommendApkDownload(Context context, String name) {
		trackEvent(context, "recommend_apk_download", name);
	}

	public static void trackOthersDownload(Context context, String name) {
		trackEvent(context, "others_download", name);
	}

	public static void trackDownload(Context context, String urlName) {
		// A null or empty name is recorded as Unknown.
		trackEvent(context, "download", TextUtils.isEmpty(urlName) ? "Unknown"
				: urlName);
	}

	public static void trackOpenUri(Context context, String urlName) {
		try {
			urlName = urlName.substring(urlName.lastIndexOf("/") + 1);
		} catch (Exception e) {
		}
		trackEvent(context, "openUri", urlName);
	}

	public static void trackReadingCache(Context context, String tag, String key) {
		onEventWithValue(context, "reading_cache", tag, key);
	}

	public static void trackReadingChapter(Context context, String tag,
			String key) {
		onEventWithValue(context, "reading_chapter", tag, key);
	}

	public static void trackRuntimes(Context context, String tag, int size,
			long runtimes) {
		// The size is recorded on every call; the interval event is added only when runtimes is a
		// positive multiple of 30.
		onEventWithValue(context, "runtimes", tag, "" + size);
		if (runtimes % 30 == 0 && runtimes > 0) {
			// Runtimes are capped at 300, so the bucket runtimes/30 is 1 to 10; for example, 90
			// gives 3 and 600 gives 10.
			runtimes = runtimes >= 300 ? 300 : runtimes;
			onEventWithValue(context, "interval_runtimes", "" + (runtimes / 30), ""
					+ size);
		}
	}

	/**
	 * Channel-tagged entry point used by most methods here, which lets the same event id be broken
	 * down by channel.
	 */
	public static void trackEvent(Context context, String eventId, String label) {
		onEventWithValue(context, eventId, ConfigSingleton.getInstance()
				.getChannel(), label);
	}

	public static void trackBookstoreSize(Context context, int size) {
		trackEvent(context, "bookstore_size", "" + size);
	}

	public static void trackReadingLastPage(Context context) {
		// Uses onEvent, so no channel or label is attached; the other onEvent callers behave the
		// same way.
		onEvent(context, "reading_last_page");
	}

	public static void trackFavor(Context context, String type) {
		trackEvent(context, "favor", type);
	}

	public static void trackDeviceId(Context context) {
		// The label is the device id from the inherited getDeviceId.
		trackEvent(context, "deviceid", getDeviceId(context));
	}

	public static void trackNoShowRecentMipages(Context context) {
		onEvent(context,
				"no_show_recent_mipages");
	}

	public static void trackTieba(Context context, String tiebaKey) {
		trackEvent(context, "tieba", tiebaKey);
	}

	public static void trackBookTieba(Context context, String command) {
		trackEvent(context, "book_tieba", command);
	}

	public static void trackTheme(Context context, String theme) {
		trackEvent(context, "theme", theme);
	}

	public static void trackAddLocalBook(Context context, String label) {
		trackEvent(context, "add_local_book", label);
	}

	public static void trackDuobaoInstall(Context context, String label) {
		trackEvent(context, "duobao_install", label);
	}

	public static void trackDuobaoDownload(Context context, String label) {
		trackEvent(context, "duobao_download", label);
	}

	public static void trackDuobaoDownloadComplete(Context context, String label) {
		trackEvent(context, "duobao_download_complete", label);
	}
	
	
	public static void trackDuobaoHomepage(Context context, String label) {
		trackEvent(context, "duobao_homepage", label);
	}

	public static void trackApkDownloadComplete(Context context, String label) {
		trackEvent(context, "apk_download_complete", label);
	}

	public static void trackTxtDownloadComplete(Context context, String label) {
		trackEvent(context, "txt_download_complete", label);
	}

	public static void trackAppTaskInstalled(Context context, String label) {
		// Strips a leading package: prefix, so package:com.example.app and a bare com.example.app
		// record the same label; label must be non-null.
		if (label.startsWith("package:")) {
			label = label.substring("package:".length());
		}
		trackEvent(context, "app_task_installed", label);
	}

	public static void trackAppTaskDownload(Context context, String label) {
		trackEvent(context, "app_task_download", label);
	}

	public static void trackAppTaskClick(Context context, String label) {
		trackEvent(context, "app_task_click", label);
	}
	
	public static void trackPrivilegeOpened(Context context, String label) {
		trackEvent(context, "privilege_opened", label);
	}
	
	public static void trackAppTaskActivated(Context context, String label) {
		trackEvent(context, "app_task_activated", label);
	}
	
	public static void trackShare(Context context, String label) {
		trackEvent(context, "share", label);
	}
	
	public static void trackToushi(Context context, String label) {
		trackEvent(context, "toushi", label);
	}
	
	public static void trackRpAppDownload(Context context, String label) {
		trackEvent(context, "rp_app_download", label);
	}
	
	public static void trackAlipayRedpaperClick(Context context) {
		onEvent(context, "alipay_redpaper_click");
	}
	
	public static void trackGrabAlipayRedpaper(Context context, String label) {
		trackEvent(context, "grab_alipay_redpaper", label);
	}
	
	public static void trackNotificationHb(Context context, String label) {
		trackEvent(context, "notification_hb", label);
	}
	
	public static void trackIflyAds(Context context, String label) {
		trackEvent(context, "ifly_ads", label);
	}

}
