/*
 * Base class for requests that need a logged-in account. Before each run it copies the current uid
 * and token into the request params. If no one is logged in, or the server answers with code 205,
 * it logs out, shows a sign-in message and opens the popup login. Other errors go to the
 * subclass's handleError.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.libcomm.task.TaskResult;
import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.grab.PopupLoginLauncher;
import com.lordarex.rpaccount.account.request.auth.RPAuthParams;
import com.lordarex.rpaccount.account.task.AccountHttpTask;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

/**
 * 认证后才能获取数据的基任务
 */
public abstract class AuthenticatedTask <Params extends RPAuthParams, Data> extends AccountHttpTask<Params, Data> {
	
	/**
	 * Both the locally built error and server replies use this code, so onErrorResult treats them
	 * the same way.
	 */
	public static final int LOGIN_REQUIRED_CODE = 205;
	private MartianActivity activity;
	private AccountManager accountManager;

	public AuthenticatedTask(MartianActivity activity,
			AccountManager accountManager, Class<Params> paramsCls,
			FlowReplacingParser<Data> parser) {
		super(paramsCls, parser);
		this.activity = activity;
		this.accountManager = accountManager;
	}

	@Override
	public void executeParallel() {
		// The check also fills in uid and token, so it has to run before the request is sent.
		if (!ensureLoggedIn(accountManager)) {
			handleNotLoggedIn(new RequestError(LOGIN_REQUIRED_CODE,
					"Local uid or token info is null."));
		} else {
			super.executeParallel();
		}
	}

	@Override
	public TaskResult executeBlocking() {
		TaskResult result;
		if (!ensureLoggedIn(accountManager)) {
			result = new RequestError(LOGIN_REQUIRED_CODE,
					"Local uid or token info is null.");
			// Besides showing the login prompt, this still returns the error object to the caller.
			handleNotLoggedIn((RequestError) result);
		} else {
			result = super.executeBlocking();
		}
		return result;
	}

	private boolean ensureLoggedIn(AccountManager accountManager) {
		if (!accountManager.isLoggedIn()) {
			return false;
		} else {
			UserAccount userAccount = accountManager.getAccount();

			getParams().setUid(userAccount.getUid());
			getParams().setToken(userAccount.getToken());
		}
		return true;
	}

	@Override
	public void onErrorResult(RequestError error) {
		if (error.getErrorCode() == LOGIN_REQUIRED_CODE) {
			handleNotLoggedIn(error);
		} else {
			handleError(error);
		}
	}

	protected final void handleNotLoggedIn(RequestError error) {
		// With no activity, nothing happens here, and the account is not logged out either.
		if (activity != null) {
			accountManager.logout();
			activity.showMessage("请登录后再进行此操作");
			PopupLoginLauncher.launch(activity);
		}
	}

	protected abstract void handleError(RequestError error);

}
