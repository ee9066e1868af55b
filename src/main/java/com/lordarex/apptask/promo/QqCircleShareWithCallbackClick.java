/*
 * Works like QqCircleShareClick, with the same argument order to shareToQqCircle. After starting
 * the share it calls shareCallback.onShare at once, whatever the share's outcome. shareCallback
 * must not be null, because onShare is called on every click.
 */
package com.lordarex.apptask.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.libmars.activity.MartianActivity;

final class QqCircleShareWithCallbackClick implements View.OnClickListener {
    final String shareImageUrl;
    final MartianActivity activity;
    final String shareTitle;
    final String shareText;
    final String shareUrl;
    final ShareHelper.ShareCallback shareCallback;
    final PopupWindow popupWindow;

    QqCircleShareWithCallbackClick(PopupWindow popupWindow, MartianActivity activity, String shareTitle, String shareText, String shareUrl, String shareImageUrl, ShareHelper.ShareCallback shareCallback) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.shareUrl = shareUrl;
        this.shareImageUrl = shareImageUrl;
        this.shareCallback = shareCallback;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
        ShareHelper.reportShareChannel(activity, "qq_circle_share");
        ShareHelper.shareToQqCircle(activity, shareImageUrl, shareTitle, shareText, shareUrl);
        this.shareCallback.onShare();
    }
}
