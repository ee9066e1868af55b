/*
 * Click handler for the weixin_share option. It closes the popup, reports the weixin_share
 * channel, and then passes title, text and URL to ShareHelper.shareWeixinCircle. No result is
 * reported back from here.
 */
package com.lordarex.apptask.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.libmars.activity.MartianActivity;

final class WeixinShareClick implements View.OnClickListener {
    final MartianActivity activity;
    final String shareTitle;
    final String shareText;
    final String shareUrl;
    final PopupWindow popupWindow;

    WeixinShareClick(PopupWindow popupWindow, MartianActivity activity, String shareTitle, String shareText, String shareUrl) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
    }

    @Override
    public void onClick(View v) {
        this.popupWindow.dismiss();
        ShareHelper.reportShareChannel(this.activity, "weixin_share");
        ShareHelper.shareWeixinCircle(this.activity, this.shareTitle, this.shareText, this.shareUrl);
    }
}
