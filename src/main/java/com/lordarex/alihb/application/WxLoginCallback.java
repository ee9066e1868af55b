/*
 * Connects the WeChat login result to a UserManager.UserListener. A successful login code starts a
 * register request through WxLoginTask, while cancel or failure end loading right here.
 */
package com.lordarex.alihb.application;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.task.WxRegisterTask;
import com.social.weixin.WXHelper;

class WxLoginCallback implements WXHelper.LoginListener {

	final UserManager manager;

	final UserManager.UserListener listener;

	WxLoginCallback(UserManager m, UserManager.UserListener callback) {
		this.manager = m;
		this.listener = callback;
	}

	@Override
	public void onLoginSuccess(String code) {
		// Loading stays on at this point; WxLoginTask turns it off when the register request ends.
		WxRegisterTask registerTask = new WxLoginTask(this);
		registerTask.getParams().setWx_code(code);
		registerTask.executeParallel();
	}

	@Override
	public void onLoginCancelled() {
		listener.onComplete();
		listener.onLoading(false);
	}

	@Override
	public void onLoginFailed(String message) {
		// The failure reaches the listener as a RequestError with code -1 and the WeChat message.
		listener.onError(new RequestError(-1, message));
		listener.onLoading(false);
	}

}
