/*
 * Takes the withdrawal amount list fetched for FareWithdrawActivity, stores it on the activity and
 * asks the activity to show the options. On a request error it shows the error text and closes the
 * activity, since the screen cannot offer amounts without the list.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPWithdrawMoneyList;
import com.lordarex.rpaccount.account.task.WithdrawMoneyListTask;

class FareMoneyListCallback extends WithdrawMoneyListTask {

	final FareWithdrawActivity activity;
	FareMoneyListCallback(FareWithdrawActivity activity, MartianActivity ctx) {
		super(ctx);
		this.activity = activity;
	}

	/**
	 * Left empty, so fetching the list shows no loading state.
	 */
	@Override
	protected void showLoading(boolean loading) {
	}

	@Override
	public void onDataReceived(Object result) {
		handleMoneyList((RPWithdrawMoneyList) result);
	}

	public void handleMoneyList(RPWithdrawMoneyList moneyList) {
		// A null, missing or empty list is ignored, so activity.moneyList stays null and
		// getSelectedMoney keeps returning its fallback.
		if (moneyList == null || moneyList.getMoneyList() == null
				||	moneyList.getMoneyList().size() == 0) {
			return;
		}
		activity.moneyList = moneyList;
		activity.showMoneyList(moneyList);
	}

	@Override
	public void handleError(RequestError error) {
		activity.showMessage("获取提现信息失败：" + error.toString());
		activity.finish();
	}
}
