package com.lordarex.rpaccount.account.request;

import com.lordarex.rpaccount.account.request.auth.RPAuthParams;

/**
 * The total grab rank; uid and token, when set, make the answer carry this user's rank.
 */
public class GetRankUsersParams extends RPAuthParams {

	@Override
	public String getRequestMethod() {
		return "get_rank_users.do";
	}
}
