/*
 * Authenticated request for the withdrawal money list, parsed as RPWithdrawMoneyList. It runs only
 * with a logged-in account and passes a result on only when the list has entries; callers must
 * still supply handleError.
 */
package com.lordarex.rpaccount.account.task;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.GetWithdrawMoneyListParams;
import com.lordarex.rpaccount.account.response.RPWithdrawMoneyList;
import com.lordarex.rpaccount.account.task.auth.AuthenticatedTask;

public abstract class WithdrawMoneyListTask extends AuthenticatedTask {

	public WithdrawMoneyListTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), GetWithdrawMoneyListParams.class,
				new FlowReplacingParser<RPWithdrawMoneyList>(
						RPWithdrawMoneyList.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidMoneyList((RPWithdrawMoneyList) data);
	}

	public boolean isValidMoneyList(RPWithdrawMoneyList list) {
		// A null object, a null list and an empty list are all rejected; for example, a list of
		// size 0 returns false before the base check runs.
		if (list == null || list.getMoneyList() == null
				|| list.getMoneyList().size() == 0) {
			return false;
		}
		return super.onPreDataRecieved(list);
	}

}
