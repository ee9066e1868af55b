/*
 * Authenticated request with GetRpaccountParams that parses an RPAccount and drops a null result
 * before the inherited data check runs.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.GetRpaccountParams;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class GetRpAccountTask extends AuthenticatedTask {

	public GetRpAccountTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), GetRpaccountParams.class,
				new FlowReplacingParser<RPAccount>(RPAccount.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidAccount((RPAccount) data);
	}

	/**
	 * A null account returns false at once; for any other account, the base onPreDataRecieved
	 * decides.
	 */
	public boolean isValidAccount(RPAccount account) {
		if (account == null) {
			return false;
		}
		return super.onPreDataRecieved(account);
	}
}
