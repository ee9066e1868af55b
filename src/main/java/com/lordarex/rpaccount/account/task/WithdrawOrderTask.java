/*
 * Subclasses still implement onDataReceived and showLoading; onErrorResult only forwards to
 * onErrorReceived. The class extends the raw AccountHttpTask, so data arrives typed as Object and
 * must be cast to RPWithdrawOrderList.
 */
package com.lordarex.rpaccount.account.task;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.request.GetAllWithdrawOrdersParams;
import com.lordarex.rpaccount.account.response.RPWithdrawOrderList;

/**
 * Loads one page of everyone's withdraw orders (RPWithdrawOrderList); errors go to
 * onErrorReceived.
 */
public abstract class WithdrawOrderTask extends AccountHttpTask {

	public WithdrawOrderTask() {
		super(GetAllWithdrawOrdersParams.class,
				new FlowReplacingParser<RPWithdrawOrderList>(RPWithdrawOrderList.class));
	}

	@Override
	public void onErrorResult(RequestError error) {
		onErrorReceived(error);
	}

	public abstract void onErrorReceived(RequestError error);
}
