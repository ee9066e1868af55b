/*
 * Authenticated request with MTGetMoneyDetaiListParams. Its reply uses the same RPGrabUserList
 * type as the grabbed-users task and is checked the same way.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.MTGetMoneyDetaiListParams;
import com.lordarex.rpaccount.account.response.RPGrabUserList;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class GetMoneyDetailListTask extends AuthenticatedTask {

	public GetMoneyDetailListTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), MTGetMoneyDetaiListParams.class,
				new FlowReplacingParser<RPGrabUserList>(RPGrabUserList.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidUserList((RPGrabUserList) data);
	}

	public boolean isValidUserList(RPGrabUserList list) {
		// Rejects a null object or a null getRpGrabUsers list; an empty list still reaches the
		// base check.
		if (list == null || list.getRpGrabUsers() == null) {
			return false;
		}

		return super.onPreDataRecieved(list);
	}

}
