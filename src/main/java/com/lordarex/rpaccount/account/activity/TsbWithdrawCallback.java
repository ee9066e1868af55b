/*
 * Submits the phone withdrawal for FareWithdrawTsbActivity and handles its reply. A failure shows
 * the error and hides loadingView, while the form stays open. Success shows a message, sets
 * RESULT_OK, reports the amount through onWithdrawApplied and finishes the activity.
 */
package com.lordarex.rpaccount.account.activity;

import android.app.Activity;
import android.view.View;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPWithdrawOrder;
import com.lordarex.rpaccount.account.task.auth.WithdrawPhoneTask;

class TsbWithdrawCallback extends WithdrawPhoneTask {

	final FareWithdrawTsbActivity activity;

	TsbWithdrawCallback(FareWithdrawTsbActivity activity, MartianActivity ctx) {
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

		// The result is set before finish so that it reaches the caller. The amount passed on is
		// re-read from the radio buttons now, not taken from the sent request.
		activity.setResult(Activity.RESULT_OK);
		activity.onWithdrawApplied(activity.getSelectedMoney().intValue());

		activity.finish();
	}

}
