package com.lordarex.rpaccount.account.response;

import java.util.List;

/**
 * This week's grab rank and the rank of the asking user (0 when unknown).
 */
public class RPGrabRankUserWeeklyList {

	private List<RPUser> weeklyRankUsers;
	private Integer rank;

	public List<RPUser> getWeeklyRankUsers() {
		return weeklyRankUsers;
	}

	public Integer getRank() {
		return rank;
	}
}
