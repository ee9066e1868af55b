/*
 * Reloads the RP account for AdsActivity so its coin count stays current. An error shows a retry
 * message. A loaded account is stored in the shared manager and its coin total is written into
 * coinsView.
 */
package com.lordarex.alihb.activity;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.task.auth.GetRpAccountTask;
import com.lordarex.rpaccount.account.response.RPAccount;

class CoinsSyncCallback extends GetRpAccountTask {
  final AdsActivity activity;

  CoinsSyncCallback(AdsActivity a, MartianActivity ma) {
    super(ma);
    activity = a;
  }

  @Override
  protected void showLoading(boolean isLoading) {}

  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("同步金币信息失败，请重试");
  }

  public void onCoinsLoaded(RPAccount account) {
    if (WXConfigSingleton.getInstance().accountManager != null && account != null) {
      WXConfigSingleton.getInstance().accountManager.setRPAccount(account);
    }
    // A null account leaves both the manager and the view unchanged.
    if (account != null) {
      activity.coinsView.setText(account.getCoins() + "");
    }
  }

  @Override
  public void onDataReceived(Object item) {
    onCoinsLoaded((RPAccount) item);
  }
}
