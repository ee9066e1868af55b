/*
 * Dialog button handler that applies the pending profile edits, whichever button index is passed.
 */
package com.lordarex.alihb.activity;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
  final AccountDetailActivity activity;

  ConfirmDialogListener(AccountDetailActivity a) {
    activity = a;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.confirmChanges();
  }
}
