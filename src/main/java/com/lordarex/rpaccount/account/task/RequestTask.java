package com.lordarex.rpaccount.account.task;

import com.lordarex.libcomm.error.RequestError;
import com.lordarex.rpaccount.account.request.GetfreshGrabbedUsersParams;
import com.lordarex.rpaccount.account.response.GrabFreshUserList;

/**
 * Loads one page of the users who grabbed a fresh redpaper (GrabFreshUserList); errors go to
 * onErrorReceived.
 */
public abstract class RequestTask extends AccountHttpTask {

	public RequestTask() {
		super(GetfreshGrabbedUsersParams.class,
				new FlowReplacingParser<GrabFreshUserList>(GrabFreshUserList.class));
	}

	@Override
	public void onErrorResult(RequestError error) {
		onErrorReceived(error);
	}

	public abstract void onErrorReceived(RequestError error);
}
