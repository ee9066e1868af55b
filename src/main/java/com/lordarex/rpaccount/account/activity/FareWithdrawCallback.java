/*
 * Sends the phone withdrawal for FareWithdrawActivity and handles the reply. On an error it shows
 * the message and hides loadingView, leaving the form open for another try. On success it shows a
 * message, sets RESULT_OK, calls onWithdrawApplied and finishes.
 */
package com.lordarex.rpaccount.account.activity;

import android.app.Activity;
import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPWithdrawOrder;
import com.lordarex.rpaccount.account.task.auth.WithdrawPhoneTask;

class FareWithdrawCallback extends WithdrawPhoneTask {

	final FareWithdrawActivity activity;

	FareWithdrawCallback(FareWithdrawActivity activity, MartianActivity ctx) {
		super(ctx);
		this.activity = activity;
	}

	@Override
	protected void showLoading(boolean loading) {
	}

	@Override
	public void onDataReceived(Object result) {
		handleWithdrawOrder((RPWithdrawOrder) result);
	}

	@Override
	protected void handleError(RequestError e) {
		activity.showMessage("提现失败：" + e.toString());
		activity.loadingView.setVisibility(View.GONE);
	}

	public void handleWithdrawOrder(RPWithdrawOrder order) {
		activity.showMessage("提现申请成功");

		activity.loadingView.setVisibility(View.GONE);

		// setResult must precede finish so the caller receives RESULT_OK. getSelectedMoney is read
		// again from the radio buttons at this point, not taken from the sent request.
		activity.setResult(Activity.RESULT_OK);
		activity.onWithdrawApplied(activity.getSelectedMoney().intValue());

		activity.finish();
	}

}
