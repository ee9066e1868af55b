/*
 * Receives the result of the enable-VIP request started by VipEnableClickListener. Success stores
 * the returned account, shows a confirmation, logs a "vip" event tagged with the device brand and
 * model, and closes AdsActivity. Errors show either a low-coins hint or a generic failure with the
 * error text.
 */
package com.lordarex.alihb.activity;

import android.os.Build;

import com.lordarex.alihb.application.WXConfigSingleton;
import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libtps.StatsUtils;
import com.lordarex.rpaccount.account.RedpaperTexts;
import com.lordarex.rpaccount.account.response.RPAccount;

class VipEnableCallback implements RedpaperTexts.AccountCallback {
  /**
   * Gives access to the AdsActivity through the click listener that created this callback.
   */
  final VipEnableClickListener clickListener;

  VipEnableCallback(VipEnableClickListener a) {
    clickListener = a;
  }

  @Override
  public void onLoading(boolean isLoading) {}

  @Override
  public void onAccount(RPAccount account) {
    WXConfigSingleton.getInstance().accountManager.setRPAccount(account);
    clickListener.activity.showMessage("VIP功能开启成功！");

    StatsUtils.onEvent(
        clickListener.activity,
        "vip",
        Build.BRAND + " " + Build.MODEL);
    // The activity is finished only on success. Error paths keep it open so the user can retry.
    clickListener.activity.finish();
  }

  @Override
  public void onError(RequestError error) {
    // 3001: not enough coins
    if (error.getErrorCode() == 3001) {
      clickListener.activity.showMessage("金币不足，再赚点金币吧~");
    } else {
      clickListener.activity.showMessage("开启VIP失败，请检查网络或重试" + error.toString());
    }
  }

  @Override
  public void onComplete() {}
}
