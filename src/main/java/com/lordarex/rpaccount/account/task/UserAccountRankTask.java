package com.lordarex.rpaccount.account.task;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.request.GetRankUsersParams;
import com.lordarex.rpaccount.account.response.RPUserAccountList;

/**
 * Loads the total grab rank (RPUserAccountList); when a user is logged in, the answer also
 * carries that user's rank. Errors go to onErrorReceived.
 */
public abstract class UserAccountRankTask extends AccountHttpTask {

	public UserAccountRankTask() {
		super(GetRankUsersParams.class,
				new FlowReplacingParser<RPUserAccountList>(RPUserAccountList.class));
		if (AccountManager.getInstance().isLoggedIn()) {
			UserAccount account = AccountManager.getInstance().getAccount();
			((GetRankUsersParams) getParams()).setUid(account.getUid());
			((GetRankUsersParams) getParams()).setToken(account.getToken());
		}
	}

	@Override
	public void onErrorResult(RequestError error) {
		onErrorReceived(error);
	}

	public abstract void onErrorReceived(RequestError error);
}
