/*
 * Authenticated request with CreateAlihbRechargeOrderParams that parses an RPRechargeOrder. It
 * runs only when the account manager reports a login.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.CreateAlihbRechargeOrderParams;
import com.lordarex.rpaccount.account.response.RPRechargeOrder;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class RechargeOrderTask extends AuthenticatedTask {

	public RechargeOrderTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), CreateAlihbRechargeOrderParams.class,
				new FlowReplacingParser<RPRechargeOrder>(
						RPRechargeOrder.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidOrder((RPRechargeOrder) data);
	}

	/**
	 * Returns false for null, so no null order reaches the base check; otherwise it returns that
	 * check's result.
	 */
	public boolean isValidOrder(RPRechargeOrder order) {
		if (order == null) {
			return false;
		}
		return super.onPreDataRecieved(order);
	}

}
