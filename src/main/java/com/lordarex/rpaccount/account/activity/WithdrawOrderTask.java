/*
 * Submits a withdrawal order for a withdraw screen. Success reports the chosen amount to the
 * screen and closes it with RESULT_OK, while failure shows the error and leaves the screen open
 * for another try.
 */
package com.lordarex.rpaccount.account.activity;

import android.app.Activity;
import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPWithdrawOrder;

class WithdrawOrderTask extends com.lordarex.rpaccount.account.task.auth.WithdrawAlipayTask {
  final WithdrawActivity activity;

    WithdrawOrderTask(WithdrawActivity activity, MartianActivity ctx) {
    super(ctx);
    this.activity = activity;
  }

    @Override
    public void onDataReceived(Object result) {
        onWithdrawSuccess((RPWithdrawOrder) result);
    }

    @Override
  protected void showLoading(boolean show) {
  }

  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("提现失败：" + error.toString());
    activity.loadingView.setVisibility(View.GONE);
  }

  public void onWithdrawSuccess(RPWithdrawOrder result) {
    activity.showMessage("提现申请成功");
    activity.loadingView.setVisibility(View.GONE);
    // Set before finish so the caller's onActivityResult receives RESULT_OK; the selected amount
    // is read while the screen is still open.
    activity.setResult(Activity.RESULT_OK);
    activity.onWithdrawApplied(activity.getSelectedMoney());
    activity.finish();
  }
}
