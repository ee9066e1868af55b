/*
 * Checks whether the app a redpaper promotes is installed, looking it up by package name through
 * AppTaskDownloads.
 */
package com.lordarex.apptask;

import android.content.Context;

import com.lordarex.apptask.data.AlipayRedpaper;
import com.lordarex.apptask.promo.AppTaskDownloads;

public class AppTaskManager {

	public static boolean isAppInstalled(Context context, AlipayRedpaper redpaper) {
		return AppTaskDownloads.isInstalled(context, redpaper.getPackageName());
	}
}
