package com.lordarex.rpaccount.account.activity;

import android.view.View;

import com.lordarex.dialog.MartianDialog;

/**
 * "VIP pays less" line of the join dialog: closes the dialog and opens the VIP screen.
 */
class VipOpenClickListener implements View.OnClickListener {
  final RedpaperPollActivity activity;
  final MartianDialog dialog;

  VipOpenClickListener(RedpaperPollActivity activity, MartianDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    activity.onPollFinished();
  }
}
