/*
 * Takes the signed info for an order that already exists and hands it to
 * RedpaperPollActivity.payWithAlipay, together with a fixed subject and the fee. A failure only
 * shows the server's message.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPRechargeOrder;
import com.lordarex.rpaccount.account.response.SignOrderInfo;
import com.lordarex.rpaccount.account.task.auth.GetSignRechargeMoneyInfoTask;

/**
 * Second step of paying the join fee: the signed order goes to Alipay, with the fee in yuan as
 * the body.
 */
class GetSignInfoTask extends GetSignRechargeMoneyInfoTask {
  final RedpaperPollActivity activity;
  /**
   * The order from the first step, kept here for its total_fee, which the body of the payment is
   * built from.
   */
  final RPRechargeOrder order;

  GetSignInfoTask(RedpaperPollActivity activity, MartianActivity ctx, RPRechargeOrder order) {
    super(ctx);
    this.activity = activity;
    this.order = order;
  }

  @Override
  public void onDataReceived(Object result) {
    // total_fee is divided by 100.0 and printed with two decimals: a total_fee of 1500 gives
    // "15.00".
    activity.payWithAlipay("参与流量池充值", String.format("%.2f", order.total_fee / 100.0),
        ((SignOrderInfo) result).getSigned_info());
  }

  @Override
  protected void showLoading(boolean show) {
  }

  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("创建订单失败：" + error.getErrorMessage());
  }
}
