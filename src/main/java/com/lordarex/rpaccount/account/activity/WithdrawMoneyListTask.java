/*
 * Fetches the withdrawal amount choices for a withdraw screen, stores them on the screen and asks
 * it to show them; a failed request shows the error and closes the screen.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPWithdrawMoneyList;

class WithdrawMoneyListTask extends com.lordarex.rpaccount.account.task.WithdrawMoneyListTask {

  final WithdrawActivity activity;

    WithdrawMoneyListTask(WithdrawActivity activity, MartianActivity ctx) {
    super(ctx);
    this.activity = activity;
  }

    @Override
    public void onDataReceived(Object result) {
        onMoneyListLoaded((RPWithdrawMoneyList) result);
    }

    @Override
  protected void showLoading(boolean show) {
  }

  @Override
  protected void handleError(RequestError error) {
    activity.showMessage("获取提现信息失败：" + error.toString());
    activity.finish();
  }

  public void onMoneyListLoaded(RPWithdrawMoneyList result) {
    // A null or empty list returns silently, leaving the screen's previous moneyList and views as
    // they were.
    if (result == null || result.getMoneyList() == null
        || result.getMoneyList().size() == 0) {
      return;
    }
    activity.moneyList = result;
    activity.showMoneyList(result);
  }
}
