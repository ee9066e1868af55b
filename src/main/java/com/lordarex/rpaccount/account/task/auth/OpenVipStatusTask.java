/*
 * Authenticated request with OpenVipStatusParams that parses an RPAccount. It is built like the
 * VIP init task but sends different params.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.OpenVipStatusParams;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class OpenVipStatusTask extends AuthenticatedTask {

	public OpenVipStatusTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), OpenVipStatusParams.class,
				new FlowReplacingParser<RPAccount>(RPAccount.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidAccount((RPAccount) data);
	}

	/**
	 * Null accounts fail at once; all others get the base class's verdict.
	 */
	public boolean isValidAccount(RPAccount account) {
		if (account == null) {
			return false;
		}
		return super.onPreDataRecieved(account);
	}

}
