/*
 * Maps each Alipay payment outcome to a message on the pool screen. Only success goes further,
 * calling joinRedpaper so the recharged balance pays the join fee.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.alipay.AlipayHelper;

/**
 * Alipay's answer to the join-fee recharge. A paid recharge goes on to join with the balance.
 */
class PayCallback implements AlipayHelper.PayCallback {
  final RedpaperPollActivity activity;

  PayCallback(RedpaperPollActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPayMessage(String name, String value) {
  }

  @Override
  public void onPaySuccess() {
    // The message is shown first, then the join starts; the cancelled, failed and processing
    // outcomes never join.
    activity.showMessage(activity.rechargeSuccessText);
    activity.joinRedpaper();
  }

  @Override
  public void onPayCancelled(String msg) {
    activity.showMessage(activity.rechargeCancelText);
  }

  @Override
  public void onPayFailed(String msg) {
    activity.showMessage(activity.rechargeFailText);
  }

  @Override
  public void onPayProcessing(String msg) {
    activity.showMessage(activity.rechargeProcessingText);
  }

  @Override
  public void onPayWaiting(String msg) {
  }
}
