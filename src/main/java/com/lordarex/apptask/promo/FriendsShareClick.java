/*
 * Click handler for the friends option of a share popup. It closes the popup first, reports the
 * friends_share channel through ShareHelper, and then passes the title, text and URL to
 * ShareHelper.shareWeixinFriends. Nothing about the share result comes back here.
 */
package com.lordarex.apptask.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.libmars.activity.MartianActivity;

final class FriendsShareClick implements View.OnClickListener {
    final MartianActivity activity;
    final String shareTitle;
    final String shareText;
    final String shareUrl;
    final PopupWindow popupWindow;

    FriendsShareClick(PopupWindow popupWindow, MartianActivity activity, String shareTitle, String shareText, String shareUrl) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        this.popupWindow.dismiss();
        ShareHelper.reportShareChannel(this.activity, "friends_share");
        ShareHelper.shareWeixinFriends(this.activity, this.shareTitle, this.shareText, this.shareUrl);
    }
}
