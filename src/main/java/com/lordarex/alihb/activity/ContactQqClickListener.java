/*
 * Shows a contact hint with a QQ number. When a logged-in account is available, the user's UID is
 * added so support can find the account.
 */
package com.lordarex.alihb.activity;

import android.view.View;

import com.lordarex.alihb.application.WXConfigSingleton;

class ContactQqClickListener implements View.OnClickListener {
  final AdsActivity activity;

  ContactQqClickListener(AdsActivity a) {
    activity = a;
  }

  @Override
  public void onClick(View v) {
    // Both the manager and its account must be non-null before getUid is read. Otherwise the plain
    // hint is used.
    if (WXConfigSingleton.getInstance().accountManager == null
        || WXConfigSingleton.getInstance().accountManager.getAccount() == null) {
      activity.showMessage("请加QQ：123456789，描述问题");
    } else {
      activity.showMessage(
          "请加QQ：123456789，描述问题,您的UID为"
              + WXConfigSingleton.getInstance().accountManager.getAccount().getUid());
    }
  }
}
