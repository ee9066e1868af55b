/*
 * Shows a bottom share menu and sends content to Weixin, QQ and Qzone through ShareApi and
 * QQAPIInstance. The two share methods inflate the same layout and attach one click handler per
 * button. The callback version gives a ShareCallback to each handler and a bitmap to the circle
 * button. Handlers call back into this class to report the channel and run the actual share. The
 * class also keeps a shared flag per id in preferences.
 */
package com.lordarex.apptask.promo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.lib.share.ShareApi;
import com.lordarex.apptask.R;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.libmars.utils.PreferenceUtils;
import com.lordarex.libqq.QQAPIInstance;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {
	
	/**
	 * Forwards the channel name passed by the handlers, such as weixin_share or friends_share, to
	 * TaskEventReporter.
	 */
	static void reportShareChannel(Activity activity, String method) {
		TaskEventReporter.trackInviteMethod(activity, method);		
	}

	/**
	 * The popup fills the width, sits at the bottom of parentView's window and takes focus. Being
	 * outside touchable with a background drawable lets a touch outside close it. drawableUrl goes
	 * only to the two QQ handlers, and the more-share handler gets only title and url.
	 */
	public static void share(MartianActivity activity, View parentView, String title, String text, String drawableUrl, String targetUrl) {
		View menuView = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_share, null);
		PopupWindow menuWindow = new PopupWindow(menuView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		menuWindow.setFocusable(true);
		menuWindow.setOutsideTouchable(true);
		menuWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
		menuWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		menuView.setOnTouchListener(new PopupTouchListener(menuView, menuWindow));
		menuView.findViewById(R.id.vip_friend_share).setOnClickListener(
				new FriendsShareClick(menuWindow, activity, title, text, targetUrl));
		menuView.findViewById(R.id.vip_circle_share).setOnClickListener(
				new WeixinShareClick(menuWindow, activity, title, text, targetUrl));
		menuView.findViewById(R.id.vip_qq_friend_share).setOnClickListener(
				new QqFriendsShareClick(menuWindow, activity, title, text, targetUrl, drawableUrl));
		menuView.findViewById(R.id.vip_qq_circle_share).setOnClickListener(
				new QqCircleShareClick(menuWindow, activity, title, text, targetUrl, drawableUrl));
		menuView.findViewById(R.id.vip_more_share).setOnClickListener(
				new MoreShareClick(menuWindow, activity, title, targetUrl));
	}	

	public static void shareWeixinFriends(Activity activity, String title,
			String text, String targetUrl) {
		// Both Weixin shares use the launcher icon as the thumbnail and pass a result callback
		// bound to the activity.
		ShareApi.getInstance().shareWebpageToFriends(title, text, targetUrl, R.drawable.ic_launcher , new FriendsShareCallback(activity));
	}
	
	public static void shareWeixinCircle(Activity activity, String title,
			String text, String targetUrl) {
		ShareApi.getInstance().shareWebpageToCircle(title, text, targetUrl, R.drawable.ic_launcher , new CircleShareCallback(activity));
	}
	
	/**
	 * Watch the order: text comes before title in this signature, but title is passed before text
	 * to startQQShare.
	 */
	public static void shareToQqFriends(Activity activity, String text, String title,
			String pageUrl, String pictureUrl) {
		QQAPIInstance.getInstance().startQQShare(activity, title, pageUrl, pictureUrl, text, new QqShareListener());
	}
	
	/**
	 * pictureUrl comes first here. It is wrapped in a one-element list, and a null pictureUrl is
	 * still added as that element.
	 */
	public static void shareToQqCircle(Activity activity, String pictureUrl, String title,
			String text, String pageUrl) {
		ArrayList<String> urls = new ArrayList<String>();
		urls.add(pictureUrl);
		QQAPIInstance.getInstance().startQzoneShare(activity, title, text, pageUrl, urls, new QzoneShareListener());
	}
	
	/**
	 * Implemented by callers of the callback share, so they learn when a share request has been
	 * made.
	 */
	public static interface ShareCallback {
		void onShare();
	}
	
	/**
	 * Same menu as the share above, but every handler also calls shareCallback. The circle button
	 * gets the bitmap, not drawableUrl.
	 */
	public static void share(MartianActivity activity, View parentView, Bitmap bitmap, String title,
			String text, String drawableUrl, String targetUrl, ShareCallback shareCallback) {
		View menuView = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_share,
				null);
		PopupWindow menuWindow = new PopupWindow(menuView,
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		menuWindow.setFocusable(true);
		menuWindow.setOutsideTouchable(true);
		menuWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
		menuWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		menuView.setOnTouchListener(new PopupTouchListener(menuView, menuWindow));
		
		menuView.findViewById(R.id.vip_friend_share).setOnClickListener(
				new FriendsShareWithCallbackClick(menuWindow, activity,
						title, text, targetUrl, shareCallback));
		// This handler takes its arguments in a different order: bitmap, text, callback, then
		// title and url.
		menuView.findViewById(R.id.vip_circle_share).setOnClickListener(
				new CircleShareWithCallbackClick(menuWindow, activity,
						bitmap, text, shareCallback, title, targetUrl));
		menuView.findViewById(R.id.vip_qq_friend_share).setOnClickListener(
				new QqFriendsShareWithCallbackClick(menuWindow, activity,
						title, text, targetUrl, drawableUrl,
						shareCallback));
		menuView.findViewById(R.id.vip_qq_circle_share).setOnClickListener(
				new QqCircleShareWithCallbackClick(menuWindow,
						activity, title, text, targetUrl,
						drawableUrl, shareCallback));
		menuView.findViewById(R.id.vip_more_share).setOnClickListener(
				new MoreShareWithCallbackClick(menuWindow, activity,
						title, targetUrl, shareCallback));

	}
	
	/**
	 * Does nothing when bitmap is null.
	 */
	public static void shareImage(String title, String text, Bitmap bitmap) {
		if(bitmap != null) {
			ShareApi.getInstance().shareImage(title, text, bitmap);
		}
	}
	
	public static void shareImages(Activity activity, String text, List<String> picturePaths) {
		ShareApi.getInstance().shareImages(activity, text, picturePaths);
	}
	
	/**
	 * The preference key is rp_share_ plus the id, so rpId 42 uses rp_share_42. isRpShared reads
	 * the same key and returns false until this has run.
	 */
	public static void markRpShared(Activity activity, long rpId) {
		PreferenceUtils.putBoolean(activity, "rp_share_" + rpId, true);
	}

	public static boolean isRpShared(Activity activity, long rpId) {
		return PreferenceUtils.getBoolean(activity, "rp_share_" + rpId, false);
	}
	
}
