package com.lordarex.rpaccount.account.activity;

import android.view.View;

import com.lordarex.apptask.promo.ShareImageUtils;
import com.lordarex.dialog.MartianDialog;

/**
 * Share button of the pool share dialog: shares a picture of the screen; once shared, a reminder
 * for the pool's start is set and confirmed here.
 */
class ShareDialogClickListener implements View.OnClickListener, RedpaperPollActivity.PollCallback {
  final RedpaperPollActivity activity;
  final MartianDialog dialog;

  ShareDialogClickListener(RedpaperPollActivity activity, MartianDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    if (activity.userRedpaper != null) {
      // The share menu is anchored on the screen, as the dialog's own window is gone.
      activity.onShareImageReady(activity.getWindow().getDecorView(), ShareImageUtils.getShareImage(activity),
          activity.userRedpaper.getRedpaper(), this);
    }
  }

  @Override
  public void onComplete() {
    activity.showMessage("已设置开抢提醒");
  }
}
