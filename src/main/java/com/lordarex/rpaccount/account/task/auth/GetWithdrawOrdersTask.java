/*
 * Authenticated request with MTGetWithdrawOrdersParams that parses an RPWithdrawOrderList. Unlike
 * the money list task, it does not look inside the list.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.MTGetWithdrawOrdersParams;
import com.lordarex.rpaccount.account.response.RPWithdrawOrderList;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class GetWithdrawOrdersTask extends AuthenticatedTask {

	public GetWithdrawOrdersTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), MTGetWithdrawOrdersParams.class,
				new FlowReplacingParser<RPWithdrawOrderList>(
						RPWithdrawOrderList.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidOrderList((RPWithdrawOrderList) data);
	}

	/**
	 * Only a null list object is rejected, so a list with no orders still reaches the base check.
	 */
	public boolean isValidOrderList(RPWithdrawOrderList list) {
		if (list == null) {
			return false;
		}
		return super.onPreDataRecieved(list);
	}

}
