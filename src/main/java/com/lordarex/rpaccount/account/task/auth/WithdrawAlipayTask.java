/*
 * Authenticated withdrawal request with WithdrawMoneyAlipayParams. Its reply is parsed as
 * RPWithdrawOrder, the same type the phone and Qcoin withdrawals use.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.WithdrawMoneyAlipayParams;
import com.lordarex.rpaccount.account.response.RPWithdrawOrder;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class WithdrawAlipayTask extends AuthenticatedTask {

	public WithdrawAlipayTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), WithdrawMoneyAlipayParams.class,
				new FlowReplacingParser<RPWithdrawOrder>(
						RPWithdrawOrder.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidOrder((RPWithdrawOrder) data);
	}

	/**
	 * A null order returns false; any other order is judged by the base class.
	 */
	public boolean isValidOrder(RPWithdrawOrder order) {
		if (order == null) {
			return false;
		}
		return super.onPreDataRecieved(order);
	}

}
