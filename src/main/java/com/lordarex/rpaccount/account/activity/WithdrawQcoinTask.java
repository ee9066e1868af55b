/*
 * Sends a QQ-coin withdrawal and reports the outcome to WithdrawQcoinActivity. An error shows a
 * message, hides the loading view and leaves the form open. Success sets RESULT_OK, passes the
 * amount to onWithdrawn and closes the activity.
 */
package com.lordarex.rpaccount.account.activity;

import android.app.Activity;
import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPWithdrawOrder;

class WithdrawQcoinTask extends com.lordarex.rpaccount.account.task.auth.WithdrawQcoinTask {

  final WithdrawQcoinActivity activity;

  WithdrawQcoinTask(WithdrawQcoinActivity activity, MartianActivity context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onDataReceived(Object result) {
    onWithdrawSuccess((RPWithdrawOrder) result);
  }

  @Override
  protected void handleError(RequestError error) {
    // The form stays open after an error, so the user can correct it and retry.
    activity.showMessage("提现失败：" + error.toString());
    activity.loadingView.setVisibility(View.GONE);
  }

  public void onWithdrawSuccess(RPWithdrawOrder order) {
    activity.showMessage("提现申请成功");
    activity.loadingView.setVisibility(View.GONE);
    // The result is set before finish so the caller receives RESULT_OK.
    activity.setResult(Activity.RESULT_OK);
    // The amount is read again from the current radio selection when the response arrives. The
    // returned order is not used.
    activity.onWithdrawn(activity.getSelectedMoney());
    activity.finish();
  }

  @Override
  protected void showLoading(boolean loading) {
  }
}
