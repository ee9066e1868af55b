package com.lordarex.rpaccount.account.request;

/**
 * Today's grab rank; uid and token, when set, make the answer carry this user's rank.
 */
public class GetTodayRankUsersParams extends GetRankUsersParams {

	@Override
	public String getRequestMethod() {
		return "get_today_rank_users.do";
	}
}
