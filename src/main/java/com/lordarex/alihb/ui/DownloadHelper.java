/*
 * Offers APK downloads behind a confirmation dialog and opens a detail screen for a redpaper
 * record. All download entry points lead into confirmAndDownload, which settles a file name and
 * shows the dialog. Only on confirmation does DownloadConfirmListener call enqueueDownloadManager.
 * openRedpaperDetail picks a screen by record type.
 */
package com.lordarex.alihb.ui;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.lib.hash.HashUtils;
import com.lordarex.alihb.activity.virtual.VirtualForceShareActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualAlipayRedpaperDetailActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualCompanyRedpaperDetailActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualForceInstallActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualGuessRedpaperDetailActivity;
import com.lordarex.alihb.activity.virtual.WXVirtualRedpaperPollDetailActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.alihb.callback.ResultListener;
import com.lordarex.apptask.AppTaskManager;
import com.lordarex.apptask.data.AlipayRedpaper;
import com.lordarex.apptask.promo.DateUtils;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.app.MartianConfig;
import com.lordarex.libmars.utils.FileUtils;
import com.lordarex.rpaccount.account.activity.RedpaperDetailActivity;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

import java.io.IOException;
import java.net.URLDecoder;

public class DownloadHelper {

	/**
	 * Takes the text after the last slash up to the end of the last ext, keeps what follows the
	 * last ? and then the last =, and URL-decodes it. For example, .../get?name=My%20App.apk gives
	 * My App.apk.
	 */
	private static String extractFileName(String url, String ext) {
		String filename = null;
		try {
			filename = url.substring(url.lastIndexOf("/") + 1,
					url.lastIndexOf(ext) + ext.length());
			int index = filename.lastIndexOf("?");
			if (index != -1) {
				filename = filename.substring(index + 1);
			}
			index = filename.lastIndexOf("=");
			if (index != -1) {
				filename = filename.substring(index + 1);
			}
			// If decoding throws, the undecoded name from the steps above is kept; only a null or
			// empty result reaches the hash fallback.
			filename = URLDecoder.decode(filename, "UTF-8");
		} catch (Exception e) {
		}

		if (TextUtils.isEmpty(filename)) {
			filename = HashUtils.hash(url.getBytes()) + ext;
		}

		return filename;
	}

	public static void download(MartianActivity activity, String url) {
		downloadAs(activity, url, (String) null);
	}
	
	public static void downloadWithCallback(MartianActivity activity, String url,ResultListener callback) {
		confirmAndDownload(activity, url, null, callback);
	}

	public static void downloadAs(MartianActivity activity, String url, String filename) {
		confirmAndDownload(activity, url, filename, (ResultListener)null);
	}
	
	public static void confirmAndDownload(MartianActivity activity, String url, String filename,
			ResultListener callback) {
		// A missing name is derived from the URL, and a given one gets .apk appended unless
		// present; for example, game becomes game.apk.
		if (TextUtils.isEmpty(filename)) {
			filename = extractFileName(url, ".apk");
		} else if (!filename.endsWith(".apk")) {
			filename += ".apk";
		}
		
		// Nothing is downloaded here; the download and the callback wait for the user to confirm.
		DialogUtils.showConfirmDialog(activity, "文件下载", "是否下载 \"" + filename
				+ "\"？", "确认", new DownloadConfirmListener(activity, url,
				filename, callback));
	}

	/**
	 * Before Honeycomb the URL is passed to activity.openInBrowser instead of DownloadManager.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void enqueueDownloadManager(MartianActivity activity,
			String url, String filename, String parentDir) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			activity.openInBrowser(url);
		} else {
			try {
				// The configured download path is created first; an IOException is only printed
				// and the request is still enqueued.
				FileUtils.mkdirs(MartianConfig.getInstance().getDownloadPath());
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			DownloadManager.Request request = new DownloadManager.Request(
					Uri.parse(url));
			request.allowScanningByMediaScanner();
			request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
			// parentDir is a directory under the external storage root, and the request shows a
			// notification while running and after completion.
			request.setDestinationInExternalPublicDir(parentDir, filename);
			DownloadManager dm = (DownloadManager) activity
					.getSystemService(Context.DOWNLOAD_SERVICE);
			dm.enqueue(request);
		}
	}

	public static void openRedpaperDetail(MartianActivity activity, VirtualRedpaper vr) {
		Bundle bundle = RedpaperDetailActivity.toBundle(vr);
		AlipayRedpaper hb = RedpaperDetailActivity.toAlipayRedpaper(vr);
		// Each vrtype from 0 through 6 has its own branch, and any other value only shows a
		// message.
		if (vr.getVrtype() == 2) {
			// Type 2 goes to the forced-install screen only when a package name is set, the app is
			// not installed and the record demands installation; otherwise it opens the company
			// detail.
			if (TextUtils.isEmpty(vr.getPackageName())
					|| AppTaskManager.isAppInstalled(activity, hb)
					|| !hb.isForceInstall()) {
				activity.openActivity(WXVirtualCompanyRedpaperDetailActivity.class,
						bundle);
			} else {
				activity.openActivity(WXVirtualForceInstallActivity.class, bundle);
			}
		} else if (vr.getVrtype() == 5) {
			activity.openActivity(WXVirtualGuessRedpaperDetailActivity.class, bundle);
		} else if (vr.getVrtype() == 4) {
			long startTime = DateUtils.toMillis(vr
					.getStartTime());
			boolean isYiyuan = WXConfigSingleton.getInstance().isYiyuan(startTime);
			if (isYiyuan) {
				activity.openActivity(
						WXVirtualCompanyRedpaperDetailActivity.class, bundle);
			} else {
				activity.openActivity(VirtualForceShareActivity.class, bundle);
			}
		} else if (vr.getVrtype() == 0
				|| vr.getVrtype() == 1
				|| vr.getVrtype() == 3) {
			activity.openActivity(
					WXVirtualAlipayRedpaperDetailActivity.class, bundle);
		} else if (vr.getVrtype() == 6) {
			// Type 6 passes only the record id, in a fresh bundle, instead of the full record
			// bundle.
			Bundle pollBundle = new Bundle();
			pollBundle.putLong("INTENT_VRID", vr.getVrid());
			activity.openActivity(
					WXVirtualRedpaperPollDetailActivity.class, pollBundle);
		} else {
			activity.showMessage("不支持的流量类型");
		}
	}
	
	public static void openRedpaperDetailFromBundle(MartianActivity activity, Bundle bundle) {
		VirtualRedpaper vr = RedpaperDetailActivity.fromBundle(bundle);
		openRedpaperDetail(activity, vr);
	}

}
