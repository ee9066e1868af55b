package com.lordarex.rpaccount.account.request;

import com.lordarex.rpaccount.account.request.auth.RPAuthParams;

/**
 * This week's grab rank; uid and token, when set, make the answer carry this user's rank.
 */
public class GetWeeklyRankUsersParams extends RPAuthParams {

	@Override
	public String getRequestMethod() {
		return "get_weekly_rank_users.do";
	}
}
