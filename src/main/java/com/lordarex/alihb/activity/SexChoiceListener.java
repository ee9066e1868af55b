/*
 * Handles a pick from the sex choice list. The chosen option is copied into sexView and marks the
 * profile modified only when it differs from the current text. The view text then sets gender and
 * sends an analytics event.
 */
package com.lordarex.alihb.activity;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

class SexChoiceListener implements DialogInterface.OnClickListener {
  final AccountDetailActivity activity;
  final String[] options;

  SexChoiceListener(AccountDetailActivity a, String[] options) {
    activity = a;
    this.options = options;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (!activity.sexView.getText().equals(options[which])) {
      activity.modified = true;
      activity.sexView.setText(options[which]);
    }
    // Checked after any update, so re-picking the current option still records the event. Example:
    // choosing "女" while "男" is shown sets modified, changes the text and sets gender to 1. Any
    // text other than these two leaves gender unchanged.
    if (activity.sexView.getText().toString().equals("男")) {
      MobclickAgent.onEvent(activity, "AC_Sex", "man");
      activity.gender = 0;
    } else if (activity.sexView.getText().toString().equals("女")) {
      MobclickAgent.onEvent(activity, "AC_Sex", "woman");
      activity.gender = 1;
    }
  }
}
