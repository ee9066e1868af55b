/*
 * Register request made with a WeChat login code, which reports the resulting user or error to the
 * listener held by its WxLoginCallback.
 */
package com.lordarex.alihb.application;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.response.RPUser;
import com.lordarex.rpaccount.account.task.WxRegisterTask;

class WxLoginTask extends WxRegisterTask {

	final WxLoginCallback callback;

	WxLoginTask(WxLoginCallback cb) {
		callback = cb;
	}

	@Override
	public void onDataReceived(RPUser rpuser) {
		onUser(rpuser);
	}

	public void onUser(RPUser rpuser) {
		callback.listener.onUser(rpuser);
	}

	@Override
	public void onErrorResult(RequestError error) {
		callback.listener.onError(error);
	}

	@Override
	protected void showLoading(boolean loading) {
		// Only the end of loading is forwarded, because loginWithWx already sent onLoading(true).
		if (!loading) {
			callback.listener.onLoading(false);
		}
	}

}
