package com.lordarex.alihb.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.lordarex.alihb.application.WXConfigSingleton;

class PopupLogoutListener implements View.OnClickListener {
  final AccountDetailActivity activity;
  final PopupWindow window;

  PopupLogoutListener(AccountDetailActivity a, PopupWindow w) {
    activity = a;
    window = w;
  }

  @Override
  public void onClick(View v) {
    // Dismisses the popup before the activity finishes so the window is not left attached. The
    // result is RESULT_OK.
    window.dismiss();
    WXConfigSingleton.getInstance().accountManager.logout();
    activity.setResult(-1);
    activity.finish();
  }
}
