/*
 * Receives the fetched red-paper account, stores it in the shared account manager and refreshes
 * the income display. When the account's fresh_redpaper flag is 1, it also asks the activity to
 * load the red-paper account; errors and loading changes are ignored.
 */
package com.lordarex.alihb.activity;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.task.auth.GetRpAccountTask;

class AccountCallback extends GetRpAccountTask {

  final MainActivity activity;

  AccountCallback(MainActivity mainActivity, MartianActivity ma) {
    super(ma);
    this.activity = mainActivity;
  }

  @Override
  public void onDataReceived(Object result) {
    // The result is cast without a check, so it must be an RPAccount or null; a null account
    // changes nothing.
    handleAccount((RPAccount) result);
  }

  @Override
  protected void handleError(RequestError error) {}

  public void handleAccount(RPAccount account) {
    if (account != null) {
      WXConfigSingleton.getInstance().accountManager.setRPAccount(account);
      activity.showIncome();

      if (account.getFresh_redpaper() == 1) {
        activity.loadRedpaperAccount();
      }
    }
  }

  @Override
  protected void showLoading(boolean loading) {}
}
