/*
 * Runs the VIP status request for UserManager and forwards the outcome to an AccountListener.
 * Received data is cast to RPAccount and passed to onAccount, errors go to onError, and loading
 * changes go to onLoading.
 */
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
		// The cast expects an RPAccount; any other object type would throw ClassCastException
		// here.
		onAccount((RPAccount) rpAccount);
	}

	public void onAccount(RPAccount rpAccount) {
		listener.onAccount(rpAccount);
	}

	/**
	 * Loading is forwarded, so the onLoading(true) sent by loadVipStatus gets its matching false
	 * when the task ends.
	 */
	@Override
	protected void showLoading(boolean loading) {
		listener.onLoading(loading);
	}

	@Override
	protected void handleError(RequestError error) {
		listener.onError(error);
	}

}
