/*
 * Click handler for turning on VIP. A logged-in user triggers the enable request through the
 * account manager, with VipEnableCallback handling the result. Otherwise a login prompt and popup
 * are shown.
 */
package com.lordarex.alihb.activity;

import android.view.View;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.rpaccount.account.grab.PopupLoginLauncher;

class VipEnableClickListener implements View.OnClickListener {

  final AdsActivity activity;

  VipEnableClickListener(AdsActivity a) {
    activity = a;
  }

  @Override
  public void onClick(View v) {
    // A null manager is treated the same as being logged out.
    if (WXConfigSingleton.getInstance().accountManager != null
        && WXConfigSingleton.getInstance().accountManager.isLoggedIn()) {
      WXConfigSingleton.getInstance()
          .accountManager
          .enableVip(activity, new VipEnableCallback(this));
    } else {
      activity.showMessage("请先登录");
      PopupLoginLauncher.launch(activity);
    }
  }
}
