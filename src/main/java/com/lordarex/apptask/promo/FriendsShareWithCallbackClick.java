/*
 * Click handler for the Weixin friends button: it dismisses the popup, reports the friends_share
 * channel, shares the title, text and url as a web page, then calls the callback.
 */
package com.lordarex.apptask.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.libmars.activity.MartianActivity;

final class FriendsShareWithCallbackClick implements View.OnClickListener {
	final PopupWindow popupWindow;
	final MartianActivity activity ;
	final ShareHelper.ShareCallback callback;
	final String shareTitle;
	final String shareText;
	final String shareUrl;
	
	FriendsShareWithCallbackClick(PopupWindow popupWindow, MartianActivity activity , 
			String shareTitle, String shareText, String shareUrl, 
			ShareHelper.ShareCallback callback) {
		this.popupWindow = popupWindow;
		this.activity = activity ;
		this.shareTitle = shareTitle;
		this.shareText = shareText;
		this.shareUrl = shareUrl;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		popupWindow.dismiss();
		ShareHelper.reportShareChannel(activity, "friends_share");
		ShareHelper.shareWeixinFriends(activity, shareTitle, shareText,
				shareUrl);
		// onShare runs as soon as shareWeixinFriends returns and does not wait for any result from
		// the share SDK.
		callback.onShare();
	}
}
