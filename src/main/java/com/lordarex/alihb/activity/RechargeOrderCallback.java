/*
 * Step in the recharge flow: it requests a recharge order and passes the created order to the
 * activity's requestSignOrder. A failed request shows a message with the error text appended. No
 * loading indicator is shown.
 */
package com.lordarex.alihb.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.task.auth.RechargeOrderTask;
import com.lordarex.rpaccount.account.response.RPRechargeOrder;

class RechargeOrderCallback extends RechargeOrderTask {
  final AccountMoneyDetailActivity activity;

  RechargeOrderCallback(AccountMoneyDetailActivity activity, MartianActivity ma) {
    super(ma);
    this.activity = activity;
  }

  @Override
  protected void showLoading(boolean isLoading) {}

  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("充值请求失败" + error);
  }

  /**
   * Called from onDataReceived with the server's order, unchanged.
   */
  public void onRechargeOrder(RPRechargeOrder order) {
    activity.requestSignOrder(order);
  }

  @Override
  public void onDataReceived(Object item) {
    onRechargeOrder((RPRechargeOrder) item);
  }
}
