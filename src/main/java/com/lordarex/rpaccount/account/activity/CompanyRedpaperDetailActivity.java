package com.lordarex.rpaccount.account.activity;

import android.view.View;

import com.lordarex.accountlib.res.R;

/**
 * Detail of a company (sponsored) redpaper. The sponsor's ad is always offered before the start,
 * and the share goes through the system chooser.
 */
public abstract class CompanyRedpaperDetailActivity extends RedpaperDetailActivity {

  @Override
  public boolean isStarted() {
    return true;
  }

  @Override
  public void refreshAfterLogin() {
    // The reload in onActivityResult already shows the round for the new account.
  }

  @Override
  public void showSharePopupWindow(View rootView) {
    shareText("分享" + getString(R.string.app_name),
        "我在【" + getString(R.string.app_name) + "】抢万M流量，你也快来一起抢吧！！！");
  }
}
