/*
 * Dialog button handler that discards the pending profile edits, whichever button index is passed.
 */
package com.lordarex.alihb.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
  final AccountDetailActivity activity;

  CancelDialogListener(AccountDetailActivity a) {
    activity = a;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.discardChanges();
  }
}
