/*
 * Registration request that sends RPUserRegisterParams and parses an RPUser through the
 * text-rewriting parser; unlike the auth tasks, it runs no login check.
 */
package com.lordarex.rpaccount.account.task;

import com.lordarex.rpaccount.account.request.RPUserRegisterParams;
import com.lordarex.rpaccount.account.response.RPUser;

public abstract class RPUserRegisterTask extends
		AccountHttpTask<RPUserRegisterParams, RPUser> {

	public RPUserRegisterTask() {
		super(RPUserRegisterParams.class,
				new FlowReplacingParser<RPUser>(RPUser.class));
	}

}
