/*
 * Click handler for the qq_friends_share option. It closes the popup and reports the channel. It
 * then calls ShareHelper.shareToQqFriends with shareText ahead of shareTitle, then the link URL,
 * and the image URL last, an order that differs from this constructor's.
 */
package com.lordarex.apptask.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.libmars.activity.MartianActivity;

final class QqFriendsShareClick implements View.OnClickListener {
    final String shareImageUrl;
    final MartianActivity activity;
    final String shareTitle;
    final String shareText;
    final String shareUrl;
    final PopupWindow popupWindow;

    QqFriendsShareClick(PopupWindow popupWindow, MartianActivity activity, String shareTitle, String shareText, String shareUrl, String shareImageUrl) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
        this.shareImageUrl = shareImageUrl;
    }

    @Override
    public void onClick(View v) {
        this.popupWindow.dismiss();
        ShareHelper.reportShareChannel(this.activity, "qq_friends_share");
        ShareHelper.shareToQqFriends(this.activity, this.shareText, this.shareTitle, this.shareUrl, this.shareImageUrl);
    }
}
