package com.lordarex.alihb.activity;

import com.lordarex.apptask.promo.PaymentDialogs;

/**
 * Succeeded, pending and completed events are ignored. Only failure, cancellation and choice show
 * anything.
 */
class PaymentStatusListener implements PaymentDialogs.PaymentCallback {
  final AccountMoneyDetailActivity activity;

  PaymentStatusListener(AccountMoneyDetailActivity a) {
    activity = a;
  }

  @Override
  public void onPaymentSucceeded(String channelName, String payInfo, String orderId) {}

  @Override
  public void onPaymentPending(String channelName, String payInfo, String orderId) {}

  @Override
  public void onPaymentCancelled(String channelName, String payInfo, String orderId) {
    activity.showMessage("支付已取消 - " + payInfo);
  }

  @Override
  public void onPaymentFailed(String channelName, String payInfo, String orderId) {
    activity.showMessage("支付出错 - " + payInfo);
  }

  @Override
  public void onPaymentCompleted(String channelName, String payInfo, String orderId) {}

  @Override
  public void onPaymentChosen(String channelName, String orderId) {
    // The chosen amount comes as the order id: it is logged, then its recharge order is created.
    activity.logAlipayMoney(orderId);
    activity.createRechargeOrder(orderId);
    activity.showMessage("正在处理中...");
  }
}
