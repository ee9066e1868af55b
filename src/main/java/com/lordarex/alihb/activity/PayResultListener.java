/*
 * Maps Alipay payment outcomes to user messages for the money detail screen. Success also reloads
 * the screen's data. Payment messages and the waiting state are ignored.
 */
package com.lordarex.alihb.activity;

import com.lordarex.alipay.AlipayHelper;

class PayResultListener implements AlipayHelper.PayCallback {
  final AccountMoneyDetailActivity activity;

  PayResultListener(AccountMoneyDetailActivity a) {
    activity = a;
  }

  @Override
  public void onPayMessage(String name, String value) {}

  @Override
  public void onPaySuccess() {
    activity.showMessage("充值成功, 开心萌萌哒~@^_^@~");
    // Only the success path refreshes data, so balances change on screen only after a confirmed
    // payment.
    activity.refreshData();
  }

  @Override
  public void onPayCancelled(String msg) {
    activity.showMessage("啊! 充值取消了, 撒油娜拉~~>_<~~ - ");
  }

  @Override
  public void onPayFailed(String msg) {
    activity.showMessage("哎妈呀, 充值出错了 >_<¦¦¦, 客官再试一次呗~ - " + msg);
  }

  @Override
  public void onPayProcessing(String msg) {

    activity.showMessage("充值处理中哦，客官稍等*^ο^*");
  }

  @Override
  public void onPayWaiting(String msg) {}
}
