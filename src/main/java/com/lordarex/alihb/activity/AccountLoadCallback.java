/*
 * Reloads the RP account and, once data arrives, stores it in the shared account manager and has
 * AccountActivity redraw its account info. The loading and error hooks are empty, so a failed
 * reload leaves the screen as it was, with no message.
 */
package com.lordarex.alihb.activity;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.task.auth.GetRpAccountTask;
import com.lordarex.rpaccount.account.response.RPAccount;

class AccountLoadCallback extends GetRpAccountTask {
  final AccountActivity activity;

  AccountLoadCallback(AccountActivity a, MartianActivity ma) {
    super(ma);
    activity = a;
  }

  @Override
  public void onDataReceived(Object result) {
    RPAccount account = (RPAccount) result;
    // A null result is ignored. The manager is updated only when it exists, but the refresh runs
    // either way.
    if (account != null) {
      if (WXConfigSingleton.getInstance().accountManager != null)
        WXConfigSingleton.getInstance().accountManager.setRPAccount(account);
      this.activity.refreshAccountInfo();
    }
  }

  @Override
  protected void handleError(RequestError error) {}

  @Override
  protected void showLoading(boolean isLoading) {}
}
