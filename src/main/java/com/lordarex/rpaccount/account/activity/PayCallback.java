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
    activity.showMessage(activity.messageFirst);
    activity.joinRedpaper();
  }

  @Override
  public void onPayCancelled(String msg) {
    activity.showMessage(activity.messageSecond);
  }

  @Override
  public void onPayFailed(String msg) {
    activity.showMessage(activity.messageThird);
  }

  @Override
  public void onPayProcessing(String msg) {
    activity.showMessage(activity.messageFourth);
  }

  @Override
  public void onPayWaiting(String msg) {
  }
}
