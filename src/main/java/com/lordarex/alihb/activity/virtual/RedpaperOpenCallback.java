/*
 * Takes the account result for the Alipay red-paper detail screen and hands it to the config
 * singleton's account manager. It enables VIP when the account says so. Error, completion and
 * loading callbacks do nothing.
 */
package com.lordarex.alihb.activity.virtual;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.RedpaperTexts;
import com.lordarex.rpaccount.account.response.RPAccount;

class RedpaperOpenCallback implements RedpaperTexts.AccountCallback {

  final WXVirtualAlipayRedpaperDetailActivity activity;

  RedpaperOpenCallback(WXVirtualAlipayRedpaperDetailActivity av) {
    activity = av;
  }

  @Override
  public void onAccount(RPAccount account) {
    if (account != null) {
      WXConfigSingleton.getInstance().accountManager.setRPAccount(account);
      // A getIsVip above zero turns VIP on; zero or below leaves the current VIP state untouched.
      if (account.getIsVip() > 0) {
        WXConfigSingleton.getInstance().enableVip();
      }
    }
  }

  @Override
  public void onError(RequestError error) {
  }

  @Override
  public void onComplete() {
  }

  @Override
  public void onLoading(boolean isLoading) {
  }

}
