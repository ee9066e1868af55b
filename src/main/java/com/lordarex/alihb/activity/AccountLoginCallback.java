/*
 * Receives the account from a login flow, stores it and turns on VIP features when the account has
 * VIP status, then refreshes AccountActivity. Loading, error and completion events are ignored.
 */
package com.lordarex.alihb.activity;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.RedpaperTexts;
import com.lordarex.rpaccount.account.response.RPAccount;

class AccountLoginCallback implements RedpaperTexts.AccountCallback {
  final AccountActivity activity;

  AccountLoginCallback(AccountActivity a) {
    activity = a;
  }

  @Override
  public void onLoading(boolean isLoading) {}

  @Override
  public void onAccount(RPAccount account) {
    if (account != null) {
      WXConfigSingleton.getInstance().accountManager.setRPAccount(account);
      // Any positive getIsVip value counts as VIP. Zero or negative leaves the VIP state alone.
      if (account.getIsVip() > 0) {
        WXConfigSingleton.getInstance().enableVip();
      }

      activity.refreshAccountInfo();
    }
  }

  @Override
  public void onError(RequestError error) {}

  @Override
  public void onComplete() {}
}
