/*
 * Authenticated request with GrabFreshRedpaperParams whose reply is parsed as RPFreshGrabUser
 * after the term rewrite. Callers must still supply handleError.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.GrabFreshRedpaperParams;
import com.lordarex.rpaccount.account.response.RPFreshGrabUser;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class GrabFreshRedpaperTask extends AuthenticatedTask {

	public GrabFreshRedpaperTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), GrabFreshRedpaperParams.class,
				new FlowReplacingParser<RPFreshGrabUser>(RPFreshGrabUser.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidUser((RPFreshGrabUser) data);
	}

	/**
	 * Null replies return false; any other reply is passed to the inherited onPreDataRecieved,
	 * whose answer is returned.
	 */
	public boolean isValidUser(RPFreshGrabUser user) {
		if (user == null) {
			return false;
		}
		return super.onPreDataRecieved(user);
	}

}
