package com.lordarex.alihb.activity;

import android.app.Activity;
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
    // Dismisses the popup before the activity finishes so the window is not left attached.
    window.dismiss();
    WXConfigSingleton.getInstance().accountManager.logout();
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
