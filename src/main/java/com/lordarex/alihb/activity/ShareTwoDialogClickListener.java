/*
 * Click handler for a share dialog button. It starts shareToWx with the wx_share_content2 text,
 * sets the share-succeeded flag at the click itself, then dismisses the dialog.
 */
package com.lordarex.alihb.activity;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.lordarex.alihb.R;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libmars.activity.MartianActivity;

final class ShareTwoDialogClickListener implements View.OnClickListener {
    final MartianActivity activity;
    final DialogFragment dialog;

    ShareTwoDialogClickListener(MartianActivity activity, DialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WXConfigSingleton.getInstance().shareToWx(activity, activity.getResources().getString(R.string.wx_share_content2));
        WXConfigSingleton.getInstance().setShareSucceeded(true);
        dialog.dismiss();
    }
}
