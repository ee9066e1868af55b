/*
 * Authenticated request with UpdateUserInfoParams whose reply is parsed into an RPUser and passed
 * on only if it is not null.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.UpdateUserInfoParams;
import com.lordarex.rpaccount.account.response.RPUser;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class UpdateUserInfoTask extends AuthenticatedTask {

	public UpdateUserInfoTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), UpdateUserInfoParams.class,
				new FlowReplacingParser<RPUser>(RPUser.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidUser((RPUser) data);
	}

	/**
	 * Null users return false before the inherited check is consulted; other users get its answer.
	 */
	public boolean isValidUser(RPUser user) {
		if (user == null) {
			return false;
		}
		return super.onPreDataRecieved(user);
	}

}
