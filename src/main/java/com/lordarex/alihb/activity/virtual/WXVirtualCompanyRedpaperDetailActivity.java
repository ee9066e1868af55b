/*
 * Company redpaper detail screen that sends the base class's grab and open callbacks to
 * WXVirtualRedpaperUsersListActivity. Redpaper types 1 and 4 are gated behind VIP through
 * WXConfigSingleton. When ads are opened, a login check runs with a FlowOpenCallback.
 */
package com.lordarex.alihb.activity.virtual;

import com.lordarex.alihb.activity.AdsActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.rpaccount.account.activity.CompanyRedpaperDetailActivity;
import com.lordarex.rpaccount.account.activity.RedpaperUsersListActivity;

public class WXVirtualCompanyRedpaperDetailActivity extends CompanyRedpaperDetailActivity {

  @Override
  public void onGrabResult(long vrid, int money) {
    // Whatever the amount, the users list opens with the id and the amount.
    if (money > 0) {
      openActivity(
          WXVirtualRedpaperUsersListActivity.class,
          RedpaperUsersListActivity.createArguments(vrid,
              money));
    } else {
      openActivity(
          WXVirtualRedpaperUsersListActivity.class,
          RedpaperUsersListActivity.createArguments(vrid,
              money));
    }
  }

  @Override
  public void openRedpaper(long vrid) {
    // Without a grab the list gets only the id.
    openActivity(
        WXVirtualRedpaperUsersListActivity.class,
        RedpaperUsersListActivity.createArguments(vrid));
  }

  @Override
  public Boolean checkGrabAllowed(int redpaperType) {
    // Returns false for types other than 1 and 4 and for VIP users; otherwise it shows the VIP
    // message, opens AdsActivity and returns true.
    if(!(redpaperType == 1 || redpaperType == 4)) {
      return false;
    }
    if(WXConfigSingleton.getInstance().isVip()) {
      return false;
    }

    showMessage("开通VIP才能抢哦~");
    openActivity(AdsActivity.class);
    return true;
  }

  @Override
  public void onAdsOpened() {
    // Skipped when the singleton has no account manager; the base onAdsOpened is not called here.
    if (WXConfigSingleton.getInstance().accountManager != null) {
      WXConfigSingleton.getInstance().accountManager.checkLogin(this, new FlowOpenCallback(this));
    }
  }
}
