/*
 * Posts a notification announcing when a redpaper opens for grabbing; tapping it launches
 * MainActivity with the record attached as a bundle.
 */
package com.lordarex.alihb.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.lordarex.alihb.R;
import com.lordarex.alihb.activity.MainActivity;
import com.lordarex.libmars.common.ConfigSingleton;
import com.lordarex.libmars.utils.TimeUtils;
import com.lordarex.rpaccount.account.activity.RedpaperDetailActivity;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;

public class NotificationHelper {

	public static void showRedpaperNotification(Context context, VirtualRedpaper vr) {

		// Skips records with no id or id 0, and those for which ConfigSingleton.isFirstTime, keyed
		// by the id as a string, returns false.
		if (vr.getVrid() == null || vr.getVrid() == 0
				|| !ConfigSingleton.getInstance()
						.isFirstTime("" + vr.getVrid())) {
			return;
		}

		// Only types 0 through 6 pass, the same set DownloadHelper.openRedpaperDetail can open.
		if (vr.getVrtype() < 0 || vr.getVrtype() > 6) {
			return;
		}

		String startText = "流量将在" + TimeUtils.formatTime(vr.getStartTime()) + "准时开抢！";

		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationCompat.Builder ncb = new NotificationCompat.Builder(context);
		ncb.setSmallIcon(R.drawable.ic_launcher);
		Bundle bundle = RedpaperDetailActivity.toBundle(vr);
		Intent notificationIntent = new Intent(context, MainActivity.class);
		notificationIntent.putExtra("VRREDPAPER_DETAIL", bundle);

		// Request code 0 with FLAG_UPDATE_CURRENT lets a newer notification replace the extras of
		// the earlier pending intent, and FLAG_ONE_SHOT lets it fire once.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
				notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT
						| PendingIntent.FLAG_ONE_SHOT);
		ncb.setContentIntent(pendingIntent);
		ncb.setContentTitle("流量开抢啦！");
		ncb.setContentText(startText);
		Notification n = ncb.build();

		n.when = System.currentTimeMillis();
		n.tickerText = "流量开抢啦！";
		n.defaults |= Notification.DEFAULT_SOUND;
		n.defaults |= Notification.DEFAULT_VIBRATE;
		// The flags are assigned rather than OR-ed, so they end up as auto-cancel alone and a tap
		// removes the notification.
		n.flags = Notification.FLAG_AUTO_CANCEL;

		// The id is fixed at 0, so each new notification replaces the one already shown.
		nm.notify(0, n);
	}

	
}
