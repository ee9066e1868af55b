/*
 * Registration request that sends WXRegisterParams and returns an RPUser through the
 * text-rewriting parser, without the login check of the auth tasks.
 */
package com.lordarex.rpaccount.account.task;

import com.lordarex.rpaccount.account.request.WXRegisterParams;
import com.lordarex.rpaccount.account.response.RPUser;

public abstract class WxRegisterTask extends
		AccountHttpTask<WXRegisterParams, RPUser> {

	public WxRegisterTask() {
		super(WXRegisterParams.class,
				new FlowReplacingParser<RPUser>(RPUser.class));
	}

}
