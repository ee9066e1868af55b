/*
 * Authenticated request with GetSignRechargeInfoParams whose reply is parsed as SignOrderInfo
 * after the text rewrite. Callers must still supply handleError.
 */
package com.lordarex.rpaccount.account.task.auth;

import com.lordarex.libmars.activity.MartianActivity;
import com.lordarex.rpaccount.account.AccountManager;
import com.lordarex.rpaccount.account.request.auth.GetSignRechargeInfoParams;
import com.lordarex.rpaccount.account.response.SignOrderInfo;
import com.lordarex.rpaccount.account.task.FlowReplacingParser;

public abstract class GetSignRechargeInfoTask extends AuthenticatedTask {

	public GetSignRechargeInfoTask(MartianActivity activity) {
		super(activity, AccountManager.getInstance(), GetSignRechargeInfoParams.class,
				new FlowReplacingParser<SignOrderInfo>(SignOrderInfo.class));
	}

	@Override
	public boolean onPreDataRecieved(Object data) {
		return isValidInfo((SignOrderInfo) data);
	}

	/**
	 * Null info fails immediately, so the base check never receives null; non-null info is judged
	 * by the base class.
	 */
	public boolean isValidInfo(SignOrderInfo info) {
		if (info == null) {
			return false;
		}
		return super.onPreDataRecieved(info);
	}
}
