/*
 * Authenticated request with JoinVirtualRedpaperParams whose reply is parsed as a single
 * VirtualRedpaper, the type that the start-time comparator orders.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.JoinVirtualRedpaperParams;
import com.lordarex.rpaccount.account.response.VirtualRedpaper;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class JoinVirtualRedpaperTask extends AuthenticatedTask {

	public JoinVirtualRedpaperTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), JoinVirtualRedpaperParams.class,
				new FlowReplacingParser<VirtualRedpaper>(VirtualRedpaper.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidRedpaper((VirtualRedpaper) data);
	}

	/**
	 * Null yields false; any parsed VirtualRedpaper is passed on to the base check, and its result
	 * is returned.
	 */
	public boolean isValidRedpaper(VirtualRedpaper task) {
		if (task == null) {
			return false;
		}
		return super.onPreDataRecieved(task);
	}

}
