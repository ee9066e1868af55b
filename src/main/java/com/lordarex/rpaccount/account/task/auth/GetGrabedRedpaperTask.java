/*
 * Authenticated request with MTGetGrabedRedpaperParams whose reply is parsed as RPGrabUser; a null
 * result is rejected before the inherited check runs.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.MTGetGrabedRedpaperParams;
import com.lordarex.rpaccount.account.response.RPGrabUser;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class GetGrabedRedpaperTask extends AuthenticatedTask {

	public GetGrabedRedpaperTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), MTGetGrabedRedpaperParams.class,
				new FlowReplacingParser<RPGrabUser>(RPGrabUser.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidUser((RPGrabUser) data);
	}

	/**
	 * Returns false on null, so the base check only ever sees a parsed object; otherwise the base
	 * check's answer is returned unchanged.
	 */
	public boolean isValidUser(RPGrabUser user) {
		if (user == null) {
			return false;
		}

		return super.onPreDataRecieved(user);
	}

}
