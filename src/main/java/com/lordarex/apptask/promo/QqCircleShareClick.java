/*
 * Click handler for the qq_circle_share option. It closes the popup and reports the channel. It
 * then passes the image URL first, followed by title, text and link URL, to
 * ShareHelper.shareToQqCircle. No result or callback is reported from here.
 */
package com.lordarex.apptask.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.libmars.activity.MartianActivity;

final class QqCircleShareClick implements View.OnClickListener {
    final String shareImageUrl;
    final MartianActivity activity;
    final String shareTitle;
    final String shareText;
    final String shareUrl;
    final PopupWindow popupWindow;

    QqCircleShareClick(PopupWindow popupWindow, MartianActivity activity, String shareTitle, String shareText, String shareUrl, String shareImageUrl) {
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
        ShareHelper.reportShareChannel(this.activity, "qq_circle_share");
        ShareHelper.shareToQqCircle(this.activity, this.shareImageUrl, this.shareTitle, this.shareText, this.shareUrl);
    }
}
