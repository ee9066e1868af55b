/*
 * Click handler for a dialog's confirm button. It runs the activity's confirm handling, then
 * records the confirmation in WXConfigSingleton, and dismisses the dialog last, after both have
 * been told.
 */
package com.lordarex.alihb.activity;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libmars.activity.MartianActivity;

final class ConfirmDialogClickListener implements View.OnClickListener {
    final MartianActivity activity;
    final DialogFragment dialog;

    ConfirmDialogClickListener(MartianActivity activity, DialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.handleDialogConfirm();
        WXConfigSingleton.getInstance().markDialogConfirmed();
        dialog.dismiss();
    }
}
