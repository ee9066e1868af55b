/*
 * Authenticated request with IncreaseCoinsByAppParams whose reply is parsed as RPAccount, the same
 * type used by the account and VIP tasks.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.IncreaseCoinsByAppParams;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class IncreaseCoinsByAppTask extends AuthenticatedTask {

	public IncreaseCoinsByAppTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), IncreaseCoinsByAppParams.class,
				new FlowReplacingParser<RPAccount>(RPAccount.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidAccount((RPAccount) data);
	}

	/**
	 * Returns false for a null account and otherwise returns the base class result, so the base
	 * check is never handed null.
	 */
	public boolean isValidAccount(RPAccount account) {
		if (account == null) {
			return false;
		}
		return super.onPreDataRecieved(account);
	}

}
