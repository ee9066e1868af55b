/*
 * Authenticated request with GetUserInfoParams that returns an RPUser. Unlike the other auth tasks
 * here, it takes the AccountManager from its caller instead of the singleton.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.GetUserInfoParams;
import com.lordarex.rpaccount.account.response.RPUser;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class GetUserInfoTask extends AuthenticatedTask {

	public GetUserInfoTask(MartianActivity activity, AccountManager account) {
		super(activity, account, GetUserInfoParams.class,
				new FlowReplacingParser<RPUser>(RPUser.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidUser((RPUser) data);
	}

	/**
	 * Null users are dropped before the base check; any other user goes on to that check.
	 */
	public boolean isValidUser(RPUser user) {
		if (user == null) {
			return false;
		}

		return super.onPreDataRecieved(user);
	}

}
