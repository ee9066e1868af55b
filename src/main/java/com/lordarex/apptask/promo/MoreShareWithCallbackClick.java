/*
 * Works like MoreShareClick but calls shareCallback.onShare right after handing the text to the
 * activity, without waiting for any share result. shareCallback must not be null, because onShare
 * is called on every click. The popup is dismissed before the share starts.
 */
package com.lordarex.apptask.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.libmars.activity.MartianActivity;

final class MoreShareWithCallbackClick implements View.OnClickListener {
    final MartianActivity activity;
    final String shareTitle;
    final String shareText;
    final ShareHelper.ShareCallback shareCallback;
    final PopupWindow popupWindow;

    MoreShareWithCallbackClick(PopupWindow popupWindow, MartianActivity activity, String shareTitle, String shareText, ShareHelper.ShareCallback shareCallback) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.shareCallback = shareCallback;
    }

    @Override
    public void onClick(View v) {
        this.popupWindow.dismiss();
        ShareHelper.reportShareChannel(this.activity, "more_share");
        this.activity.shareText("书香阅读分享", this.shareTitle + this.shareText);
        this.shareCallback.onShare();
    }
}
