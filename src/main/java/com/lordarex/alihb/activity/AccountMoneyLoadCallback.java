/*
 * Reloads the RP account for the money detail screen. A non-null result is stored in the shared
 * manager and copied into the activity's account field before updateAccountInfo runs. A null
 * result, an error or a loading change does nothing visible.
 */
package com.lordarex.alihb.activity;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.task.auth.GetRpAccountTask;
import com.lordarex.rpaccount.account.response.RPAccount;

class AccountMoneyLoadCallback extends GetRpAccountTask {
  final AccountMoneyDetailActivity activity;

  AccountMoneyLoadCallback(AccountMoneyDetailActivity a, MartianActivity ma) {
    super(ma);
    activity = a;
  }

  @Override
  public void onDataReceived(Object result) {
    RPAccount account = (RPAccount) result;
    if (account != null) {
      WXConfigSingleton.getInstance().accountManager.setRPAccount(account);
      // The field is assigned first, then updateAccountInfo is called.
      this.activity.account = account;
      activity.updateAccountInfo();
    }
  }

  @Override
  protected void handleError(RequestError error) {}

  @Override
  protected void showLoading(boolean isLoading) {}
}
