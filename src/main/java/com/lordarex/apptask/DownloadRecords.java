/*
 * Keeps the records in a private SharedPreferences file keyed by package name, with the time of
 * the download in milliseconds as the value. hasRecord checks only that the key exists, so
 * downloading again just overwrites the time.
 */
package com.lordarex.apptask;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordarex.apptask.data.AppTask;

/**
 * The packages whose app task apk has been downloaded on this device.
 */
public class DownloadRecords {
	private static final String PREFS_NAME = "app_task_downloads";

	public static boolean hasRecord(Context context, String packageName) {
		return prefs(context).contains(packageName);
	}

	public static void addRecord(Context context, AppTask task) {
		prefs(context).edit().putLong(task.packageName, System.currentTimeMillis()).apply();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
