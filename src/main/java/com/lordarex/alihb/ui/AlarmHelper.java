/*
 * Schedules and cancels a one-shot alarm that starts a given service with a given action. Both
 * methods build the same Intent and use request code 0, so cancelPolling matches the PendingIntent
 * that schedulePolling registered.
 */
package com.lordarex.alihb.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

public class AlarmHelper {

	public static void schedulePolling(Context context,int seconds, Class<?> cls, String action) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// ELAPSED_REALTIME counts from boot and does not wake the device; for example, seconds =
		// 30 gives now + 30000 ms.
		long triggerAtTime = SystemClock.elapsedRealtime() + seconds * 1000;
		// From KitKat on, set() may be deferred and batched, so setExact is used there to fire on
		// time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			am.setExact(AlarmManager.ELAPSED_REALTIME,
					triggerAtTime, pendingIntent);
		} else {
			am.set(AlarmManager.ELAPSED_REALTIME, triggerAtTime,
					pendingIntent);
		}
	}

	public static void cancelPolling(Context context,Class<?> cls, String action) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, cls);
		intent.setAction(action);
		PendingIntent pendingIntent = PendingIntent.getService(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		System.out.println("stop Pollingservice...");
		am.cancel(pendingIntent);
	}
}
