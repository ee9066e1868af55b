/*
 * When clicked, shares the wx_share_content text through shareToWx with the activity as host,
 * tracks the share with an empty label, records it under "redpaper_group_share", and then
 * dismisses the dialog it was given.
 */
package com.lordarex.alihb.activity;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.alihb.ui.EventTracker;
import com.lordarex.libmars.activity.MartianActivity;

final class GroupShareDialogClickListener implements View.OnClickListener {
    final MartianActivity activity;
    final DialogFragment dialog;

    GroupShareDialogClickListener(MartianActivity activity, DialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WXConfigSingleton.getInstance().shareToWx(activity, activity.getString(R.string.wx_share_content));
        EventTracker.trackShare(activity, "");
        WXConfigSingleton.getInstance().recordShare("redpaper_group_share");
        dialog.dismiss();
    }
}
