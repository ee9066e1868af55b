/*
 * Reacts to the fresh red paper grab popup. After a successful grab it updates the locally held
 * account and opens the list of users who grabbed, passing the grabbed amount; dismissal and
 * loading changes are ignored.
 */
package com.lordarex.alihb.activity;

import com.lordarex.alihb.activity.virtual.WXVirtualFreshGrabUsersListActivity;
import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.rpaccount.account.activity.RedpaperUsersActivity;
import com.lordarex.rpaccount.account.grab.GrabPopups;
import com.lordarex.rpaccount.account.response.RPFreshGrabUser;

class FreshGrabCallback implements GrabPopups.FreshGrabListener {

  final MainActivity activity;
  FreshGrabCallback(MainActivity main) {
    activity = main;
  }

  @Override
  public void onDismissed() {
  }

  @Override
  public void onGrabbed(RPFreshGrabUser result) {
    if (result != null) {
      // The account update is skipped if no account is held yet, but the users list still opens.
      // Example: money 150 plus a grabbed 30 gives 180, and fresh_redpaper drops to 0, so the
      // AccountCallback check for 1 no longer matches this account.
      if (WXConfigSingleton.getInstance().accountManager != null
          && WXConfigSingleton.getInstance().accountManager.getRPAccount() != null) {
        WXConfigSingleton.getInstance().accountManager.getRPAccount().setFresh_redpaper(0);
        WXConfigSingleton.getInstance().accountManager.getRPAccount().setMoney(
            WXConfigSingleton.getInstance().accountManager.getRPAccount().getMoney()
                + result.getMoney());
        activity.showIncome();
      }
      activity.openActivity(WXVirtualFreshGrabUsersListActivity.class,
          RedpaperUsersActivity.createArguments(result.getMoney()));
    }
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
  }
}
