/*
 * Carries the answer of the recharge-order request back to RedpaperPollActivity. A created order
 * goes on to requestSignedRecharge, and a failure becomes a message with the server's text.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPRechargeOrder;
import com.lordarex.rpaccount.account.task.auth.RechargeOrderTask;

/**
 * First step of paying the join fee: the created order is sent for signing.
 */
class CreateRechargeOrderTask extends RechargeOrderTask {
  final RedpaperPollActivity activity;

  CreateRechargeOrderTask(RedpaperPollActivity activity, MartianActivity ctx) {
    super(ctx);
    this.activity = activity;
  }

  @Override
  public void onDataReceived(Object result) {
    // The cast assumes this task's result is always an RPRechargeOrder.
    activity.requestSignedRecharge((RPRechargeOrder) result);
  }

  @Override
  protected void showLoading(boolean show) {
  }

  /**
   * No retry is made; the user only sees the message.
   */
  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("充值请求失败：" + error.getErrorMessage());
  }
}
