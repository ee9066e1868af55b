package com.lordarex.rpaccount.account.request;

/**
 * Yesterday's grab rank; uid and token, when set, make the answer carry this user's rank.
 */
public class GetYesterdayRankUsersParams extends GetRankUsersParams {

	@Override
	public String getRequestMethod() {
		return "get_yesterday_rank_users.do";
	}
}
