/*
 * Handles the amount list fetched for FareWithdrawTsbActivity. It stores a non-empty list on the
 * activity and lets it fill the buttons; on a request error it shows the error and closes the
 * activity, since no amounts can be offered.
 */
package com.lordarex.rpaccount.account.activity;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPWithdrawMoneyList;
import com.lordarex.rpaccount.account.task.WithdrawMoneyListTask;

class TsbMoneyListCallback extends WithdrawMoneyListTask {

	final FareWithdrawTsbActivity activity;
	TsbMoneyListCallback(FareWithdrawTsbActivity activity, MartianActivity ctx) {
		super(ctx);
		this.activity = activity;
	}

	/**
	 * Empty, so no loading state is shown while the list is fetched.
	 */
	@Override
	protected void showLoading(boolean loading) {
	}

	@Override
	public void onDataReceived(Object result) {
		handleMoneyList((RPWithdrawMoneyList) result);
	}

	public void handleMoneyList(RPWithdrawMoneyList moneyList) {
		// When the list is null, missing or empty, the handler returns early. activity.moneyList
		// stays null, and getSelectedMoney falls back to 20000.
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
