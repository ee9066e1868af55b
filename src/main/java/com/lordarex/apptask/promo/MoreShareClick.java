/*
 * Click handler for the more_share option. After closing the popup and reporting the channel, it
 * calls the activity's shareText with a fixed subject and with title and text joined without a
 * separator.
 */
package com.lordarex.apptask.promo;

import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.libmars.activity.MartianActivity;

final class MoreShareClick implements View.OnClickListener {
    final MartianActivity activity;
    final String shareTitle;
    final String shareText;
    final PopupWindow popupWindow;

    MoreShareClick(PopupWindow popupWindow, MartianActivity activity, String shareTitle, String shareText) {
        this.popupWindow = popupWindow;
        this.activity = activity;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
    }

    @Override
    public void onClick(View v) {
        this.popupWindow.dismiss();
        ShareHelper.reportShareChannel(this.activity, "more_share");
        this.activity.shareText("书香阅读分享", this.shareTitle + this.shareText);
    }
}
