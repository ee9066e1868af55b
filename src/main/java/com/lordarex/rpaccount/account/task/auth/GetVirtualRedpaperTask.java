/*
 * Authenticated request with MTGetVirtualRedpaperParams whose reply is rewritten, parsed as
 * RPUserVirtualRedpaper and accepted only when present.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.MTGetVirtualRedpaperParams;
import com.lordarex.rpaccount.account.response.RPUserVirtualRedpaper;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class GetVirtualRedpaperTask extends AuthenticatedTask {

	public GetVirtualRedpaperTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), MTGetVirtualRedpaperParams.class,
				new FlowReplacingParser<RPUserVirtualRedpaper>(
						RPUserVirtualRedpaper.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidRedpaper((RPUserVirtualRedpaper) data);
	}

	/**
	 * A null reply yields false without calling the base class; any parsed object is handed to
	 * super.onPreDataRecieved, whose answer is returned.
	 */
	public boolean isValidRedpaper(RPUserVirtualRedpaper newmission) {
		if (newmission == null) {
			return false;
		}

		return super.onPreDataRecieved(newmission);
	}

}
