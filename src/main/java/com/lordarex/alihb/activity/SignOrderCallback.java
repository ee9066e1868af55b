/*
 * Step in the recharge flow that fetches signed payment info for an order given at construction.
 * On success it starts an Alipay payment with that order's id, an amount derived from total_fee
 * and the signed string. A failure shows a message with the error text appended.
 */
package com.lordarex.alihb.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.task.auth.GetSignRechargeMoneyInfoTask;
import com.lordarex.rpaccount.account.response.RPRechargeOrder;
import com.lordarex.rpaccount.account.response.SignOrderInfo;

class SignOrderCallback extends GetSignRechargeMoneyInfoTask {
  final AccountMoneyDetailActivity activity;
  /**
   * The order this signing request belongs to. It supplies the id and amount once the signature
   * arrives.
   */
  final RPRechargeOrder order;

  SignOrderCallback(
      AccountMoneyDetailActivity activity, MartianActivity ma, RPRechargeOrder order) {
    super(ma);
    this.activity = activity;
    this.order = order;
  }

  @Override
  protected void showLoading(boolean isLoading) {}

  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("创建订单失败" + error);
  }

  public void onSignOrder(SignOrderInfo signOrderInfo) {
    String orderId = order.getOrder_id().toString();
    // total_fee is divided by 100 and the quotient is turned into the amount string passed to
    // payWithAlipay.
    String chargeMoney = (order.total_fee / 100) + "";
    activity.payWithAlipay(orderId, chargeMoney, signOrderInfo.getSigned_info());
  }

  @Override
  public void onDataReceived(Object item) {
    onSignOrder((SignOrderInfo) item);
  }
}
