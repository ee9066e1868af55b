package com.lordarex.alihb.application;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.response.RPAccount;
import com.lordarex.rpaccount.account.task.auth.InitVipStatusTask;

class VipStatusTask extends InitVipStatusTask {

	final UserManager manager;

	final UserManager.AccountListener listener;

	VipStatusTask(UserManager m, MartianActivity activity,
			UserManager.AccountListener callback) {
		super(activity);
		this.manager = m;
		this.listener = callback;
	}

	@Override
	public void onDataReceived(Object rpAccount) {
		onAccount((RPAccount) rpAccount);
	}

	public void onAccount(RPAccount rpAccount) {
		listener.onAccount(rpAccount);
	}

	/**
	 * Loading is not forwarded, so the onLoading(true) sent by loadVipStatus gets no matching
	 * false from this task.
	 */
	@Override
	protected void showLoading(boolean loading) {
	}

	@Override
	protected void handleError(RequestError error) {
		listener.onError(error);
	}

}
