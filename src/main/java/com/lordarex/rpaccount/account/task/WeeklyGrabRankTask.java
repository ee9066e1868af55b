package com.lordarex.rpaccount.account.task;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.UserAccount;
import com.lordarex.rpaccount.account.request.GetWeeklyRankUsersParams;
import com.lordarex.rpaccount.account.response.RPGrabRankUserWeeklyList;

/**
 * Loads this week's grab rank (RPGrabRankUserWeeklyList); when a user is logged in, the
 * answer also carries that user's rank. Errors go to onErrorReceived.
 */
public abstract class WeeklyGrabRankTask extends AccountHttpTask {

	public WeeklyGrabRankTask() {
		super(GetWeeklyRankUsersParams.class,
				new FlowReplacingParser<RPGrabRankUserWeeklyList>(RPGrabRankUserWeeklyList.class));
		if (AccountManager.getInstance().isLoggedIn()) {
			UserAccount account = AccountManager.getInstance().getAccount();
			((GetWeeklyRankUsersParams) getParams()).setUid(account.getUid());
			((GetWeeklyRankUsersParams) getParams()).setToken(account.getToken());
		}
	}

	@Override
	public void onErrorResult(RequestError error) {
		onErrorReceived(error);
	}

	public abstract void onErrorReceived(RequestError error);
}
