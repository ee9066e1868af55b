/*
 * Validates a nickname typed into a dialog and writes it into AccountDetailActivity's nickname
 * view. Empty input is rejected with a message.
 */
package com.lordarex.alihb.activity;

import android.text.TextUtils;

import com.lordarex.alihb.dialog.DialogHelper.NicknameInputListener;
import com.umeng.analytics.MobclickAgent;

class NicknameInputCallback implements NicknameInputListener {
  final AccountDetailActivity activity;

  NicknameInputCallback(AccountDetailActivity a) {
    activity = a;
  }

  @Override
  public void onInput(String value) {
    if (TextUtils.isEmpty(value)) {
      activity.showMessage("昵称不能为空");
    } else {
      // The analytics event carries the old nickname, read before setText replaces it. The
      // modified flag is set only when equals reports a difference.
      if (!value.equals(activity.nicknameView.getText())) {
        MobclickAgent.onEvent(
            activity, "AC_Nickname_modify", activity.nicknameView.getText().toString());
        activity.modified = true;
      }
      activity.nicknameView.setText(value);
    }
  }
}
